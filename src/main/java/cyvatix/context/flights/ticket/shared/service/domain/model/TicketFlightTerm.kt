/*
 * Baggage and hand-baggage allowances of a proposal's flight, and whether it is a charter.
 */
package cyvatix.context.flights.ticket.shared.service.domain.model

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage

data class TicketFlightTerm(
    val baggage: TicketBaggage,
    val handbags: TicketBaggage,
    val isCharter: Boolean,
)
