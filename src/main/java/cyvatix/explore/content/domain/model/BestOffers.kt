/*
 * The three best offers in domain form; any of them may be missing.
 */
package cyvatix.explore.content.domain.model

data class BestOffers(
    val cheapestOffer: Offer?,
    val cheapestConvenientOffer: Offer?,
    val cheapestDirectOffer: Offer?,
)
