package cyvatix.context.flights.general.shared.engine.usecase.model

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket

/**
 * Use the first overload to let the main proposal be picked again, and the second to keep a chosen
 * one.
 */
interface CopyTicketUseCase {

    /**
     * A copy of the ticket holding [proposals], its main proposal picked again from them.
     */
    operator fun invoke(ticket: Ticket, proposals: List<Proposal>): Ticket

    /**
     * A copy of the ticket holding [proposals] with the given main and baggage proposals.
     */
    operator fun invoke(
        ticket: Ticket,
        proposals: List<Proposal>,
        defaultProposal: Proposal,
        defaultBaggageProposal: Proposal?,
    ): Ticket
}
