/*
 * Looks up a ticket across every ticket group of a search result, returning null when no signature
 * matches.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.adapter.v2.util.getAllTickets

/**
 * Finds ticket in [SearchResult] by its sign.
 */
class FindTicketBySignUseCase {
  /**
   * If several tickets share a sign, the first in getAllTickets order wins.
   */
  operator fun invoke(searchResult: SearchResult, ticketSign: TicketSign): Ticket? {
    return searchResult
      .getAllTickets()
      .find { ticket -> ticket.signature == ticketSign }
  }
}
