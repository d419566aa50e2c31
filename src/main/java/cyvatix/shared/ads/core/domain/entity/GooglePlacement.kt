package cyvatix.shared.ads.core.domain.entity

/**
 * Ad slots served by Google Ad Manager.
 */
sealed class GooglePlacement<P, T> : Placement<P, T> {

    /**
     * Both slots share params and targeting types; they differ only as objects.
     */
    object ExploreBrandTicket : GooglePlacement<BrandTicketParams, BrandTicketTargetingParams>()

    object BrandTicket : GooglePlacement<BrandTicketParams, BrandTicketTargetingParams>()
}
