package cyvatix.context.flights.results.feature.filters.presentation.pickers.airports

/**
 * How the airport picker groups its airports; ALL is the only mode.
 */
enum class AirportFiltersMode {
    /**
     * Departure, transfer and arrival airports, each under its header.
     */
    ALL,
}
