/*
 * Converts the server's per-segment filter states, keyed by segment index, into an ordered list of
 * SegmentsFilterState.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.SegmentsFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.SegmentsFilterState

/**
 * Segments come keyed by their index and are put back in index order.
 */
internal object SegmentsFilterStateMapper {
    /**
     * toSortedMap orders keys ascending, so {2: a, 0: b} gives [b, a]. Missing indexes close up:
     * keys 0 and 2 land at positions 0 and 1. The departure and arrival airports become origin and
     * destination airports, and duration becomes tripDuration.
     */
    fun map(dto: Map<Int, SegmentsFilterStateDto>): List<SegmentsFilterState> =
        dto.toSortedMap().values.map { state ->
            SegmentsFilterState(
                arrivalTime = state.arrivalTime?.let(TimeFilterStateMapper::map),
                originAirports = state.airportsDeparture?.let(AirportsFilterStateMapper::map),
                destinationAirports = state.airportsArrival?.let(AirportsFilterStateMapper::map),
                tripDuration = state.duration?.let(DurationFilterStateMapper::map),
                arrivalDate = state.arrivalDate?.let(ArrivalDateFilterStateMapper::map),
                departureTime = state.departureTime?.let(TimeFilterStateMapper::map),
            )
        }
}
