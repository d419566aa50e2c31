/*
 * Converts flight sign strings from filter state into FlightSign values via FlightSignMapper,
 * returning a list that keeps input order and duplicates.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.FlightSignMapper
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign

internal object FlightsFilterStateMapper {
    fun map(dto: List<String>): List<FlightSign> {
        return dto.map { flightSign ->
            FlightSignMapper.map(flightSign)
        }
    }
}
