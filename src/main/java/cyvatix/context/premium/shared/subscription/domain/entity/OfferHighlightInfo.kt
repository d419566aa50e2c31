/*
 * Highlight text attached to a BookingRocketmilesDetailsInfo cashback offer detail.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class OfferHighlightInfo(val text: String)
