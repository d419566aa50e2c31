/*
 * Keeps, in their original order, only tickets whose isDirect flag is true; the rest are dropped.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result.tickets

import cyvatix.context.flights.general.shared.engine.model.Ticket

public class ExtractDirectTicketsUseCase {
	public operator fun invoke(tickets: List<Ticket>): List<Ticket> {
		return tickets.filter(Ticket::isDirect)
	}
}
