/*
 * Counts tickets carrying a sightseeing-layover client badge; a ticket with several such badges
 * still counts once, and an empty list gives zero.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result.analysis

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket

public class CountSightseeingTicketsUseCase {
	public operator fun invoke(tickets: List<Ticket>): Int {
		return tickets.count { it.isSightseeing() }
	}

	fun Ticket.isSightseeing(): Boolean {
		return badges.any { it is Badge.Client.SightseeingLayover }
	}
}
