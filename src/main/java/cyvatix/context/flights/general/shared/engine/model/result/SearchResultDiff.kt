package cyvatix.context.flights.general.shared.engine.model.result

import cyvatix.context.flights.general.shared.engine.model.Ticket

/**
 * Tickets that a merge added or changed.
 */
data class SearchResultDiff(
    val ticketsDiff: List<Ticket>,
    val hiddenGatesTicketsDiff: List<Ticket>,
)
