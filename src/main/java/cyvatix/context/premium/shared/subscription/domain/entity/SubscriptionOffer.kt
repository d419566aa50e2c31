/*
 * An offer known only by its id string, as listed in LandingSettings.offers.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class SubscriptionOffer(val id: String)
