/*
 * An offer list together with a featured offer id.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class SubscriptionOffers(val featuredOfferId: String, val offers: List<SubscriptionOffer>)
