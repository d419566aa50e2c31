/*
 * Sums the durations of every transfer step across all itinerary segments of a ticket into one
 * Duration.
 */
package cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers

import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import java.time.Duration

class CalculateTicketTransfersDurationUseCase {

    /**
     * Folding from Duration.ZERO gives zero for a ticket without transfers; transfers of 1h and
     * 45m give 1h45m.
     */
    operator fun invoke(ticket: Ticket): Duration =
        ticket.itinerary
            .flatMap { it.steps }
            .filterIsInstance<ItinerarySegment.SegmentStep.Transfer>()
            .fold(Duration.ZERO) { acc, segment ->
                acc + segment.duration
            }
}
