/*
 * Where a ticket was opened from; a list opening reports "results" and an optional position.
 */
package cyvatix.context.flights.ticket.shared.details.model.params

sealed class TicketOpenSource(val sourceString: String) {

    data class ListSource(val position: Int?) : TicketOpenSource("results")
}
