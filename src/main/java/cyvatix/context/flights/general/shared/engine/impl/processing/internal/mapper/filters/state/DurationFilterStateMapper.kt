/*
 * Converts duration range DTOs from filter state into DurationFilterState values, one per DTO and
 * in the same order.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.DurationMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.DurationFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.DurationFilterState

internal object DurationFilterStateMapper {
    fun map(dto: List<DurationFilterStateDto>): List<DurationFilterState> {
        // DurationMapper converts each bound on its own, so min and max keep whatever values the
        // DTO carried.
        return dto.map { state ->
            DurationFilterState(
                min = DurationMapper.map(value = state.min),
                max = DurationMapper.map(value = state.max)
            )
        }
    }
}
