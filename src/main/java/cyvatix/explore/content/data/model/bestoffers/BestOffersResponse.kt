package cyvatix.explore.content.data.model.bestoffers

/**
 * The best offers answer: the cheapest ticket, the cheapest convenient one and the cheapest
 * direct one; each may be missing.
 */
data class BestOffersResponse(
    val cheapest: BestOfferDto?,
    val cheapestConvenient: BestOfferDto?,
    val cheapestDirect: BestOfferDto?,
)
