/*
 * Returns the first ticket in list order whose badges include the given badge, or null when none
 * does.
 */
package cyvatix.context.flights.results.feature.results.domain

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket

class FindBadgedTicketUseCase {

    operator fun invoke(tickets: List<Ticket>, badge: Badge): Ticket? = tickets.firstOrNull { badge in it.allBadges }
}
