/*
 * Picks, for each ticket, the proposal used as its baggage offer.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.Processor
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector

/**
 * The baggage proposal is picked among the proposals with baggage; none when no proposal has it.
 */
internal class BaggageProposalProcessor(
    private val proposalSelector: ProposalSelector,
) : Processor<Ticket> {

    override fun process(items: List<Ticket>) = items.forEach { ticket ->
        ticket.mutate {
            // The selector is called only with a non-empty list of proposals that have baggage,
            // and its pick is cast to MutableProposal. With no such proposal, baggage is set to
            // null, clearing any earlier choice. Example: p1 without baggage and p2, p3 with it
            // send [p2, p3] to the selector.
            proposals.baggage = proposals.all
                .filter { it.hasBaggage }
                .takeIf { it.isNotEmpty() }
                ?.let { proposalSelector(it).mutate() }
        }
    }
}
