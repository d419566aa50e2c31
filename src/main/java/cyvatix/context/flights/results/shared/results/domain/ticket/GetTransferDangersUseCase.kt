/*
 * Translates the tags of a transfer into the danger markers shown on that layover.
 */
package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.library.util.addNotNull

/**
 * Each danger appears at most once, in the fixed order VisaRequired, Sightseeing, AirportChange,
 * Overnight, whatever the tag order. Other tags are ignored, so tags [Overnight, Short,
 * VisaRequired] give [VisaRequired, Overnight].
 */
fun getTransferDangers(tags: List<TransferTag>): List<TicketSegment.Layover.Transfer.Danger> = buildList {
    addNotNull(if (tags.contains(TransferTag.VisaRequired)) TicketSegment.Layover.Transfer.Danger.VisaRequired else null)
    addNotNull(if (tags.contains(TransferTag.Sightseeing)) TicketSegment.Layover.Transfer.Danger.Sightseeing else null)
    addNotNull(if (tags.contains(TransferTag.AirportChange)) TicketSegment.Layover.Transfer.Danger.AirportChange else null)
    addNotNull(if (tags.contains(TransferTag.Overnight)) TicketSegment.Layover.Transfer.Danger.Overnight else null)
}
