/*
 * A labelled payment button with one of four actions and a PRIMARY or SECONDARY type.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class PaymentInfoButton(val label: String, val action: Action, val type: Type) {
    enum class Action { PAY, RENEW, DISABLE_AUTO_RENEW, ENABLE_AUTO_RENEW }

    enum class Type { PRIMARY, SECONDARY }
}
