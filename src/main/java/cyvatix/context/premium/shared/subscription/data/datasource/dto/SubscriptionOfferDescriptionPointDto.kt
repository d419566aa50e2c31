/*
 * A description point: a text with a nullable CHECKED or BASE state.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SubscriptionOfferDescriptionPointDto(val state: StateDto?, val text: String) {
    enum class StateDto { CHECKED, BASE }
}
