/*
 * Copies a mutable ticket, replacing its proposal list with the given proposals and setting its
 * main and baggage proposals to the given ones instead of choosing them.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.usecase

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal.Companion.mutate
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket
import cyvatix.context.flights.general.shared.engine.model.Proposal

internal class TicketCopierWithGivenMainProposal(
    private val inputProposals: List<Proposal>,
    private val mainProposal: Proposal,
    private val baggageProposal: Proposal?,
) : (MutableTicket) -> MutableTicket {
    override fun invoke(mutableTicket: MutableTicket) = mutableTicket.copy(
        proposals = mutableTicket
            .proposals
            .copy(
                all = inputProposals.toMutableList() as MutableList<MutableProposal>
            )
            .apply {
                // mutate() turns the given proposals into mutable ones, and a null baggage
                // proposal leaves the copy with no baggage proposal.
                main = mainProposal.mutate()
                baggage = baggageProposal?.mutate()
            }
    )
}
