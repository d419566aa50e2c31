/*
 * Transfer row: a first line naming the transfer airport's IATA code and its duration formatted
 * through resources.duration, followed by one bulleted line per transfer hint in the full view
 * mode only.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem

import android.content.res.Resources
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.library.android.resource.get

data class TicketTransferItem(val transfer: ItinerarySegment.SegmentStep.Transfer) : TicketItem() {
    override fun text(resources: Resources, viewMode: TicketViewMode): CharSequence = buildList {
        add(resources.getString(R.string.ticket_transfer, transfer.origin.iata.value, resources.duration(transfer.duration)))
        // Each hint is resolved through the resources get operator. In any other mode the hints
        // are dropped and the text stays one line.
        if (viewMode == TicketViewMode.FULL) transfer.transferHints.forEach { add("• ${resources[it]}") }
    }.joinToString("\n")
}
