/*
 * Both overloads copy a ticket by handing ticket.mutate a copier built from the new proposal list.
 * The short overload passes this use case itself, which exposes proposalSelector. The long
 * overload passes the given default proposal and the optional baggage proposal instead.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.usecase

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase

class CopyTicketUseCaseImpl(
    val proposalSelector: ProposalSelector,
) : CopyTicketUseCase {

    override fun invoke(ticket: Ticket, proposals: List<Proposal>): Ticket =
        ticket.mutate(TicketCopierSelectingMainProposal(proposals, this))

    override fun invoke(
        ticket: Ticket,
        proposals: List<Proposal>,
        defaultProposal: Proposal,
        defaultBaggageProposal: Proposal?,
    ): Ticket = ticket.mutate(TicketCopierWithGivenMainProposal(proposals, defaultProposal, defaultBaggageProposal))
}
