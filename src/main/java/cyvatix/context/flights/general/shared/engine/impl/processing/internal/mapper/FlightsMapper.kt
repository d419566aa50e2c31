/*
 * Maps a list of flight leg DTOs to Flights in the same order, sharing one sign, carrier map and
 * airport map across every leg through FlightMapper.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.exception.MappingException
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightLegDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.shared.places.Airport
import cyvatix.shared.places.LocationIata

internal object FlightsMapper {

    @Throws(MappingException::class)
    fun map(
        sign: String,
        dto: List<FlightLegDto>,
        carriers: Map<CarrierIata, Carrier>,
        airports: Map<LocationIata, Airport>,
    ): List<Flight> {
        // An exception from any leg aborts the whole list and leaves no partial result; an empty
        // input gives an empty list.
        return dto.map { FlightMapper.map(sign, it, carriers, airports) }
    }
}
