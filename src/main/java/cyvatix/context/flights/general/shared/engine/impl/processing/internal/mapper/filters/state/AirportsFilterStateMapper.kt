/*
 * Converts airport code strings from filter state into a set of LocationIata, dropping codes that
 * repeat after mapping.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.filters.state

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.LocationIataMapper
import cyvatix.shared.places.LocationIata

internal object AirportsFilterStateMapper {
    fun map(dto: List<String>): Set<LocationIata> {
        return dto.map { location ->
            LocationIataMapper.map(location)
        }.toSet()
    }
}
