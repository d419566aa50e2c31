/*
 * A description sign whose nullable type is DOT or ICON.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SubscriptionOfferDescriptionSignDto(val type: TypeDto?) {
    enum class TypeDto { DOT, ICON }
}
