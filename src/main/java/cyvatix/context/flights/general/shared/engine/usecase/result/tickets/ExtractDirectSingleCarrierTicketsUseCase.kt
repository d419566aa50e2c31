/*
 * Keeps, in order, only tickets that are direct, single-carrier per segment and single-carrier
 * overall; all three flags must be true.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result.tickets

import cyvatix.context.flights.general.shared.engine.model.Ticket

public class ExtractDirectSingleCarrierTicketsUseCase {
	public operator fun invoke(tickets: List<Ticket>): List<Ticket> {
		return tickets.filter { ticket -> ticket.isDirect && ticket.isSingleCarrierPerSegment && ticket.isSingleCarrier }
	}
}
