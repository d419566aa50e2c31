package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.FlightTermDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.FlightTerm
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign

/**
 * Terms come keyed by the flight's index in the chunk's flight list and are keyed here by the
 * flight's signature.
 */
internal object FlightTermsMapper {
    /**
     * Every key must be a valid index into flights, or this throws IndexOutOfBoundsException. If
     * two indexes point at flights with the same signature, only the later term is kept.
     */
    fun map(
        dto: Map<Int, FlightTermDto>,
        flights: List<Flight>,
        carriers: Map<CarrierIata, Carrier>,
        passengersCount: Int,
    ): Map<FlightSign, FlightTerm> =
        dto.entries.associate { (index, term) ->
            flights[index].signature to FlightTermMapper.map(term, carriers, passengersCount)
        }
}
