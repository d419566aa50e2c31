/*
 * Copies a mutable ticket, replacing its proposal list with the given proposals and letting the
 * use case's selector re-choose the main proposal.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.usecase

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket
import cyvatix.context.flights.general.shared.engine.model.Proposal

internal class TicketCopierSelectingMainProposal(
    private val inputProposals: List<Proposal>,
    private val useCase: CopyTicketUseCaseImpl,
) : (MutableTicket) -> MutableTicket {
    /**
     * Entries that are not mutable are dropped by filterIsInstance before the selector runs. The
     * selector's pick is cast to MutableProposal, so a pick of another type throws
     * ClassCastException.
     */
    override fun invoke(mutableTicket: MutableTicket) = mutableTicket.copy(
        proposals = mutableTicket
            .proposals
            .copy(
                all = inputProposals.filterIsInstance<MutableProposal>().toMutableList()
            )
            .apply { main = useCase.proposalSelector(this.all) as MutableProposal }
    )
}
