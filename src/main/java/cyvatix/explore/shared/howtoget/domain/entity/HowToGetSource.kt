package cyvatix.explore.shared.howtoget.domain.entity

/**
 * One part of a guide's how-to-get block.
 */
sealed interface HowToGetSource {
    /**
     * Only the custom part carries data; the other parts are singletons.
     */
    data class CustomBlockSource(val content: CustomBlock) : HowToGetSource

    object DirectFlights : HowToGetSource

    object Premium : HowToGetSource

    object PriceChart : HowToGetSource

    object TravelRestrictions : HowToGetSource
}
