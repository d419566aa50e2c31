/*
 * Turns the per-segment filter states into a map keyed by each segment's position in the list,
 * converting times, dates and durations through their own mappers.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.LocalDateMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.SegmentsFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.SegmentsFilterState

object SegmentsFilterStateMapper {

    fun map(
        segmentsFilterState: List<SegmentsFilterState>?,
    ): Map<Int, SegmentsFilterStateDto>? {
        // mapIndexed followed by toMap gives keys 0 to n-1 in list order, so two segments become
        // {0: first, 1: second}. Origin airports fill the departure field and destination airports
        // fill the arrival field.
        return segmentsFilterState?.mapIndexed { index, state ->
            index to SegmentsFilterStateDto(
                arrivalTime = TimeFilterStateMapper.map(state.arrivalTime),
                airportsArrival = state.destinationAirports?.map { it.value },
                airportsDeparture = state.originAirports?.map { it.value },
                duration = DurationFilterStateMapper.map(state.tripDuration),
                arrivalDate = state.arrivalDate?.map { LocalDateMapper.map(it) },
                departureTime = TimeFilterStateMapper.map(state.departureTime),
            )
        }?.toMap()
    }
}
