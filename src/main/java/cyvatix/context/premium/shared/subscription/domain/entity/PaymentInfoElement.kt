/*
 * A titled payment info block with a subtitle and its buttons.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class PaymentInfoElement(val title: String, val subtitle: String, val buttons: List<PaymentInfoButton>)
