/*
 * A contract for wrapping a pure result in a FilteredSearchResult. By default the filtered id
 * reuses the pure result's id value, both ticket lists are the pure ones, and isSoftFiltered is
 * false. For example, passing only filteredTickets keeps the pure hidden-gates tickets and the
 * pure result's id.
 */
package cyvatix.context.flights.general.shared.engine.usecase.model

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.FilteredResultId
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult

interface CreateFilteredSearchResultUseCase {
    /**
     * Without filters the filtered result holds copies of all the pure result's tickets.
     */
    operator fun invoke(
        pureResult: SearchResult,
        filteredResultId: FilteredResultId = FilteredResultId(pureResult.id.value),
        filteredTickets: List<Ticket> = pureResult.tickets,
        filteredHiddenGatesTickets: List<Ticket> = pureResult.hiddenGatesTickets,
        isSoftFiltered: Boolean = false,
    ): FilteredSearchResult
}
