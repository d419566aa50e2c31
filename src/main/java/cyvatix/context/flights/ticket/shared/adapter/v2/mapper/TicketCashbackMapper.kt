/*
 * Wraps the engine's cashback amount for the ticket model; no cashback gives null, which
 * TicketOffer reads as cashback not available.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.mapper

import cyvatix.context.flights.general.shared.engine.model.Cashback
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketCashback

object TicketCashbackMapper {
    fun TicketCashback(cashback: Cashback?): TicketCashback? = cashback?.let { TicketCashback(amount = it.amount) }
}
