/*
 * A subscription offer known only by its id.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SubscriptionOfferDto(val id: String)
