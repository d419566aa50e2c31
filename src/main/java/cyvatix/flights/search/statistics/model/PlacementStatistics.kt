package cyvatix.flights.search.statistics.model

/**
 * Where an advertisement was placed in the results.
 */
enum class PlacementStatistics {
    /**
     * The only placement. TrackAdRequestedEventUseCase passes it to the ad-requested event.
     */
    TOP,
}
