package cyvatix.flights.search.sorttickets

import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket

/**
 * Ticket order for each sort type; ties go to the cheaper ticket. A complex search arrives with its
 * last segment, any other search with its first (the outbound).
 */
internal class SortComparatorFactory {

    fun create(sortType: SortType, isComplexSearch: Boolean): Comparator<Ticket> {
        // Price breaks ties in every other order.
        val byPrice = compareBy<Ticket> { it.proposals.main.unifiedPrice }
        return when (sortType) {
            SortType.PRICE -> byPrice
            // Highest rating first.
            SortType.RATING -> compareByDescending<Ticket> { it.rating }.then(byPrice)
            SortType.DURATION -> compareBy<Ticket> { it.duration }.then(byPrice)
            // The ticket's very first flight, which is the outbound departure.
            SortType.DEPARTURE_TIME -> compareBy<Ticket> { it.allFlights.first().departureDateTime }.then(byPrice)
            SortType.ARRIVAL_TIME -> compareBy<Ticket> {
                // For a round trip this is the outbound arrival, not the return's. A complex
                // search uses the arrival at its final point.
                val segment = if (isComplexSearch) it.segments.last() else it.segments.first()
                segment.flights.last().arrivalDateTime
            }.then(byPrice)
        }
    }
}
