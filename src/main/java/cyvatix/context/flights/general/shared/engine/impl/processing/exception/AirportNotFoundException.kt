/*
 * A mapping failure whose message names the airport code.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.exception

import cyvatix.shared.places.LocationIata

class AirportNotFoundException(iata: LocationIata) : MappingException("Airport ${iata.value} not found")
