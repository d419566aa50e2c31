/*
 * Finds the cheapest ticket by the unified price of one proposal, the high-priority one unless the
 * caller passes another selector.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result.tickets

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket

public class ExtractMinPriceTicketUseCase {
	public operator fun invoke(
		tickets: List<Ticket>,
		proposalSelector: (Ticket.Proposals) -> Proposal = Ticket.Proposals::highPriority,
	): Ticket? {
		// Null for an empty list; among equal prices the earliest ticket wins.
		return tickets.minByOrNull { proposalSelector(it.proposals).unifiedPrice }
	}
}
