/*
 * One payment info element: a title, a subtitle and its buttons.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class PaymentInfoElementDto(val title: String, val subtitle: String, val buttons: List<PaymentInfoButtonDto>)
