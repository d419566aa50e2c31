/*
 * A flight search's segments, passengers and class, with the search type derived from the
 * segments.
 */
package cyvatix.flights.search.shared.searchparams

data class SearchParams(
    val segments: List<Segment>,
    val passengers: Passengers,
    val tripClass: TripClass,
) {
    val searchType: SearchType
        get() = when {
            segments.size == 1 -> SearchType.ONE_WAY
            // A round trip needs exactly two segments where the second reverses the first, e.g.
            // A→B then B→A; A→B then B→C is complex, and so are zero segments.
            segments.size == 2 && segments[0].origin == segments[1].destination &&
                segments[0].destination == segments[1].origin -> SearchType.ROUND_TRIP
            else -> SearchType.COMPLEX
        }
}
