/*
 * Holds a featured offer id and the offer list.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class SubscriptionOffersDto(val featuredOfferId: String, val offers: List<SubscriptionOfferDto>)
