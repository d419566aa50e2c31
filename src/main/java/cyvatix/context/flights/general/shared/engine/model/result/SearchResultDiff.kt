package cyvatix.context.flights.general.shared.engine.model.result

import cyvatix.context.flights.general.shared.engine.model.Ticket

/**
 * Hidden-gates tickets that a merge added or changed.
 */
data class SearchResultDiff(
    val hiddenGatesTicketsDiff: List<Ticket>,
)
