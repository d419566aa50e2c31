/*
 * Converts a ticket and its proposal into itinerary segments, one per ticket segment, paired by
 * index with the proposal's transfer terms.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment

class ItineraryMapper(
    private val segmentStepMapper: SegmentStepMapper
) {

    /**
     * zip stops at the shorter list, so an unmatched segment or term list is dropped. Every
     * segment receives the whole flight terms map.
     */
    operator fun invoke(ticket: Ticket, proposal: Proposal): List<ItinerarySegment> {
        return ticket.segments
            .zip(proposal.transferTerms)
            .map { (ticketSegment, transferTermsSegment) ->
                segmentStepMapper(ticketSegment, transferTermsSegment, proposal.flightTerms)
            }
            .map(::ItinerarySegment)
    }
}
