package cyvatix.context.flights.results.shared.metropolitan

/**
 * The switch between the metropolitan-area results of an airport search and its own airports.
 */
sealed class MetropolitanSwitchModeViewState {

    /** The search is running; the switch waits for it. */
    object Loading : MetropolitanSwitchModeViewState()

    /** Results of the whole metropolitan areas; offers going back to the searched [segments]. */
    data class SearchByMetropolis(
        val segments: List<Pair<String, String>>,
    ) : MetropolitanSwitchModeViewState()

    /** Results of the searched airports only; offers the metropolitan areas, cheaper by the delta. */
    data class SearchByAirport(
        val formattedPriceDelta: String,
    ) : MetropolitanSwitchModeViewState()
}
