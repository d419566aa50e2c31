package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.pre

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.Processor
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.GateId

/**
 * Moves the proposals of hidden gates out of the model's tickets: each ticket with such proposals
 * gets a copy holding only them in the hidden-gates tickets, and a ticket left without proposals
 * is dropped.
 */
internal class HiddenGatesProcessor(
    private val model: SearchResult,
    private val hiddenGateIds: Collection<GateId>,
) : Processor<Ticket> {

    override fun process(items: List<Ticket>) {
        val hidden = mutableListOf<Ticket>()
        val shown = items.mapNotNull { ticket ->
            ticket.mutate {
                // The split is per proposal, so one ticket can end up both shown and hidden.
                val (hiddenProposals, otherProposals) = proposals.all.partition { it.gateId in hiddenGateIds }
                // A ticket with no hidden proposals passes through unchanged.
                if (hiddenProposals.isEmpty()) return@mutate this
                // The hidden copy keeps every other field of the ticket.
                hidden += copy(proposals = MutableTicket.MutableProposals(hiddenProposals))
                // Null here drops the ticket from the shown list through mapNotNull.
                otherProposals.takeIf { it.isNotEmpty() }
                    ?.let { copy(proposals = MutableTicket.MutableProposals(it)) }
            }
        }
        MutableSearchResult.mutate(model) {
            tickets = shown
            // The shown tickets replace the model's list, while hidden ones are appended to those
            // already there.
            hiddenGatesTickets = hiddenGatesTickets + hidden
        }
    }
}
