/*
 * Maps time filter ranges to DTOs by passing each min and max through LocalDateTimeMapper.
 * SegmentsFilterStateMapper calls it for the departure and arrival ranges of each segment.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.LocalDateTimeMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.TimeFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.TimeFilterState

object TimeFilterStateMapper {

    /**
     * Used for both arrival and departure times; null stays null and
     * order is kept.
     */
    fun map(
        timeFilterStates: List<TimeFilterState>?,
    ) = timeFilterStates?.map { timeFilterState ->
        TimeFilterStateDto(
            min = LocalDateTimeMapper.map(timeFilterState.min),
            max = LocalDateTimeMapper.map(timeFilterState.max)
        )
    }
}
