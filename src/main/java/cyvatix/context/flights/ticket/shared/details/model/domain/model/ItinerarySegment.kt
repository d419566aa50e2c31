/*
 * Models one itinerary segment as an ordered list of steps, each a flight or a transfer. Flight
 * steps carry display-ready places, local times and carriers, while transfer steps keep full
 * Airport models and their hints as text models.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.library.android.resource.TextModel
import cyvatix.shared.places.Airport
import java.time.Duration
import java.time.LocalDateTime

data class ItinerarySegment(val steps: List<SegmentStep>) {

    sealed class SegmentStep {

        data class Flight(
            val origin: Place,
            val destination: Place,
            val departureDateTime: LocalDateTime,
            val arrivalDateTime: LocalDateTime,
            val duration: Duration,
            val carrier: TicketCarrier,
            val marketingCarrier: TicketCarrier?,
            val flightNumber: String,
            val technicalStops: List<TechnicalStop>,
        ) : SegmentStep()

        data class Transfer(
            val duration: Duration,
            val origin: Airport,
            val destination: Airport,
            val transferHints: List<TextModel>,
        ) : SegmentStep()
    }

    /**
     * A code and an already resolved display name, as FlightSegmentStepMapper produces them.
     */
    data class Place(val code: String, val name: String)
}
