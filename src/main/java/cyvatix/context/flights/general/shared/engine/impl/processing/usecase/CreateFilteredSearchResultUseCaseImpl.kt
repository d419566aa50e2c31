/*
 * Builds a filtered view of a search result by replacing the pure result's ticket and hidden-gates
 * lists with copies of the given filtered tickets. Other fields are kept, and the result is
 * wrapped with its filter id and soft-filter flag.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.usecase

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.FilteredResultId
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.model.CreateFilteredSearchResultUseCase

class CreateFilteredSearchResultUseCaseImpl(
    private val copyTicket: CopyTicketUseCase,
) : CreateFilteredSearchResultUseCase {

    override fun invoke(
        pureResult: SearchResult,
        filteredResultId: FilteredResultId,
        filteredTickets: List<Ticket>,
        filteredHiddenGatesTickets: List<Ticket>,
        isSoftFiltered: Boolean,
    ): FilteredSearchResult {
        return pureResult.mutate {
            // meta = meta passes the receiver's own meta through explicitly, so the filtered view
            // keeps the pure result's meta.
            val searchResult = copy(
                tickets = filteredTickets.copy(),
                hiddenGatesTickets = filteredHiddenGatesTickets.copy(),
                meta = meta
            )

            FilteredSearchResult(
                searchResult,
                filteredResultId,
                isSoftFiltered
            )
        }
    }

    /**
     * Each ticket goes through copyTicket with all of its proposals, so an empty input list gives
     * an empty copy.
     */
    private fun List<Ticket>.copy() = map { ticket ->
        copyTicket(ticket, ticket.proposals.all)
    }
}
