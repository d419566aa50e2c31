/*
 * Keeps, in their original order, only tickets whose proposals hold a non-null baggage entry.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result.tickets

import cyvatix.context.flights.general.shared.engine.model.Ticket

public class ExtractBaggageTicketsUseCase {
	public operator fun invoke(tickets: List<Ticket>): List<Ticket> {
		return tickets.filter { it.proposals.baggage != null }
	}
}
