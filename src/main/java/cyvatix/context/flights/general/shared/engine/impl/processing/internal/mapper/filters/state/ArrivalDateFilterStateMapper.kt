/*
 * Parses arrival date strings from filter state into LocalDate values with LocalDateMapper,
 * keeping their order and duplicates.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.service.mapper.date.LocalDateMapper
import java.time.LocalDate

internal object ArrivalDateFilterStateMapper {
    fun map(dto: List<String>): List<LocalDate> {
        return dto.map(LocalDateMapper::map)
    }
}
