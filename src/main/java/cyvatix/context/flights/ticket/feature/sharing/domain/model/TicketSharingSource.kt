/*
 * Where sharing of a ticket started: Button or Browser.
 */
package cyvatix.context.flights.ticket.feature.sharing.domain.model

enum class TicketSharingSource {
    Button,
    Browser,
}
