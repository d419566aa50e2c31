/*
 * Decides whether a ticket is shared as an image: never from the Browser source, and only for at
 * most two itinerary segments, each with no more than four flight steps.
 */
package cyvatix.context.flights.ticket.feature.sharing.domain.usecase

import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingSource
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment

class ShouldShareTicketByImageUseCase {

    operator fun invoke(itinerary: List<ItinerarySegment>, source: TicketSharingSource): Boolean =
        source != TicketSharingSource.Browser &&
            itinerary.size <= 2 &&
            itinerary.none { it.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>().size > 4 }
}
