/*
 * Cashback on an offer, holding only its amount as a price.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.shared.price.Price

data class TicketCashback(val amount: Price)
