/*
 * Which offer the ticket selects: the main proposal, or its baggage proposal when there is one.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

enum class TicketOfferType {
    MAIN,
    BAGGAGE,
}
