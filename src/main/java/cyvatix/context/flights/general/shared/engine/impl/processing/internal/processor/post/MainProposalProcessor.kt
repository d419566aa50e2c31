/*
 * Sets each ticket's main proposal to the one the proposal selector picks from all of that
 * ticket's proposals, converted by the proposal mutate before it is stored.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.Processor
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector

internal class MainProposalProcessor(
    private val proposalSelector: ProposalSelector,
) : Processor<Ticket> {

    /**
     * The main proposal is recomputed from the current full proposal list, so running this again
     * after the proposals change keeps main in step with them.
     */
    override fun process(items: List<Ticket>) = items.forEach { ticket ->
        ticket.mutate { proposals.main = proposalSelector(proposals.all).mutate() }
    }
}
