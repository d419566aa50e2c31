/*
 * Holds payment info: a title, a subtitle, the auto-renew element and an optional payment method
 * element.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class PaymentInfoDto(
    val title: String,
    val subtitle: String,
    val autoRenewInfo: PaymentInfoElementDto,
    val paymentMethod: PaymentInfoElementDto?,
)
