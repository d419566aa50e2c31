/*
 * Baggage allowance of an offer: unknown, not included, or included as a number of pieces with an
 * optional weight.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

sealed class TicketBaggage {
    object Unknown : TicketBaggage()
    object NotIncluded : TicketBaggage()
    data class Included(val count: Int, val weight: Int?) : TicketBaggage()
}
