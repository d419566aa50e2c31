/*
 * What a ticket share is built from: the ticket, its search parameters, an optional search
 * timestamp and where sharing started.
 */
package cyvatix.context.flights.ticket.feature.sharing

import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingSource
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.flights.search.shared.searchparams.SearchParams

data class TicketSharingParams(
    val ticket: Ticket,
    val searchParams: SearchParams,
    val searchTimestamp: Long?,
    val source: TicketSharingSource,
)
