/*
 * Returns the first ticket whose main proposal has cashback, or null.
 */
package cyvatix.context.flights.results.feature.results.domain

import cyvatix.context.flights.general.shared.engine.model.Ticket

class FindFirstTicketWithCashbackUseCase {

    operator fun invoke(tickets: List<Ticket>): Ticket? = tickets.firstOrNull { it.proposals.main.cashback != null }
}
