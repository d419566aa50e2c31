/*
 * Converts the server's list of time ranges into TimeFilterState values.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.LocalDateTimeMapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.TimeFilterStateDto
import cyvatix.context.flights.general.shared.engine.model.filters.state.TimeFilterState

internal object TimeFilterStateMapper {
    /**
     * List order is kept, and an empty list gives an empty one. min and max are each parsed on
     * their own by LocalDateTimeMapper.
     */
    fun map(dto: List<TimeFilterStateDto>): List<TimeFilterState> = dto.map { state ->
        TimeFilterState(
            min = LocalDateTimeMapper.map(value = state.min),
            max = LocalDateTimeMapper.map(value = state.max),
        )
    }
}
