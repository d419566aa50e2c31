/*
 * Turns one engine flight into an itinerary flight step, reducing airports to a code and display
 * name and carriers to an IATA code and name. The caller supplies the marketing carrier, which may
 * be null, and technical stops already in the ticket model.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TechnicalStop
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketCarrier
import cyvatix.shared.places.Airport
import java.time.Duration

/**
 * Duration is computed from the unconverted departure and arrival values, not from the local times
 * the step shows, so across time zones it need not equal the difference of the two local times.
 */
class FlightSegmentStepMapper {
    /**
     * Times are the local times of the flight's airports.
     */
    operator fun invoke(
        flight: Flight,
        marketingCarrier: Carrier?,
        technicalStops: List<TechnicalStop>,
    ): ItinerarySegment.SegmentStep.Flight = ItinerarySegment.SegmentStep.Flight(
        origin = flight.origin.place(),
        destination = flight.destination.place(),
        departureDateTime = flight.departureDateTime.toLocalDateTime(),
        arrivalDateTime = flight.arrivalDateTime.toLocalDateTime(),
        duration = Duration.between(flight.departureDateTime, flight.arrivalDateTime),
        carrier = flight.carrier.ticketCarrier(),
        marketingCarrier = marketingCarrier?.ticketCarrier(),
        flightNumber = flight.flightNumber.value,
        technicalStops = technicalStops,
    )

    /**
     * The name falls back from the airport's default name to its city's default name and then to
     * an empty string.
     */
    private fun Airport.place() = ItinerarySegment.Place(code = iata.value, name = name.default ?: city.name.default.orEmpty())

    /**
     * A carrier with no default name gets an empty name; its code is kept as given.
     */
    private fun Carrier.ticketCarrier() = TicketCarrier(iata = code, name = name.default.orEmpty())
}
