package cyvatix.flights.search.statistics.model

/**
 * The kind of an advertisement in the results.
 */
enum class TypeStatistics {
    /**
     * The only ad type. TrackAdRequestedEventUseCase passes it to the ad-requested event.
     */
    AD_TOP_PLACEMENT,
}
