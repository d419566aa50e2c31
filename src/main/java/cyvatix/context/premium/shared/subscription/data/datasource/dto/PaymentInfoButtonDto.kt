/*
 * A payment info button: a label with a nullable action and a nullable type.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class PaymentInfoButtonDto(val label: String, val action: ActionDto?, val type: TypeDto?) {
    enum class ActionDto { PAY, RENEW, DISABLE_AUTO_RENEW, ENABLE_AUTO_RENEW }

    enum class TypeDto { PRIMARY, SECONDARY }
}
