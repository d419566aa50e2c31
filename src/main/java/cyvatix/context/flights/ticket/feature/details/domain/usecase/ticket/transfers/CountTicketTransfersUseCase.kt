/*
 * Counts the transfer steps across all itinerary segments of a ticket.
 */
package cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers

import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket

class CountTicketTransfersUseCase {

    /**
     * Only the Transfer step type counts, and a ticket with no transfers gives 0.
     */
    operator fun invoke(ticket: Ticket): Int =
        ticket.itinerary
            .flatMap { it.steps }
            .count { it is ItinerarySegment.SegmentStep.Transfer }
}
