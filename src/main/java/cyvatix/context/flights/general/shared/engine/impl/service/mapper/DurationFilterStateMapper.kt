/*
 * Turns an optional list of duration filter states into DTOs, passing each bound through
 * DurationMapper; it serves both transfer durations and per-segment trip durations.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.DurationMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.DurationFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.DurationFilterState

object DurationFilterStateMapper {

    /**
     * A null list gives null, an empty list gives an empty list, and the order of ranges is kept.
     */
    fun map(
        transfersDurationFilterState: List<DurationFilterState>?
    ) = transfersDurationFilterState?.map { durationFilterState ->
        DurationFilterStateDto(
            min = DurationMapper.map(durationFilterState.min),
            max = DurationMapper.map(durationFilterState.max)
        )
    }
}
