/*
 * A contract for building a new search result from an existing one under a new string id, with its
 * ticket list and hidden-gates ticket list replaced.
 */
package cyvatix.context.flights.general.shared.engine.usecase.model

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult

interface CopySearchResultUseCase {
    operator fun invoke(
        result: SearchResult,
        newId: String,
        tickets: List<Ticket>,
        hiddenGatesTickets: List<Ticket>,
    ): SearchResult
}
