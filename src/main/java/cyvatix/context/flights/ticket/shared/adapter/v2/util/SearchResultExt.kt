/*
 * Flattens a search result's four ticket collections into one list in a fixed order: regular,
 * hidden-gates, brand, soft. Duplicates are kept.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.util

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult

internal fun SearchResult.getAllTickets(): List<Ticket> {
  return buildList {
    addAll(tickets)
    addAll(hiddenGatesTickets)
    addAll(brandTickets.values)
    addAll(softTickets)
  }
}
