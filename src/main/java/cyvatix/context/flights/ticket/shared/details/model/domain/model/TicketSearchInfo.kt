/*
 * What is known of the ticket's search: its sign, its result id and finish time when known, and
 * its parameters.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.flights.search.shared.searchparams.SearchParams

data class TicketSearchInfo(
    val sign: SearchSign,
    val id: String?,
    val finishTimestamp: Long?,
    val params: SearchParams,
)
