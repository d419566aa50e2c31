/*
 * Wraps a raw location code string in a LocationIata unchanged.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.shared.places.LocationIata

internal object LocationIataMapper {
    fun map(value: String): LocationIata = LocationIata(value)
}
