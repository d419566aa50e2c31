package cyvatix.context.flights.general.shared.filters.impl

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.model.CreateFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter
import cyvatix.context.flights.general.shared.filters.impl.HeadFilterMapper.HeadFilter

/**
 * The pure result under its search's filters: the tickets that the ticket filters let through,
 * each with the proposals that the proposal filters let through; a ticket left without proposals
 * is dropped.
 */
class FilterSearchResultUseCase(
    private val createFilteredSearchResult: CreateFilteredSearchResultUseCase,
    private val copyTicket: CopyTicketUseCase,
    private val filtersRepository: FiltersRepository,
) {

    /**
     * Builds the search's filter tree from [pureResult] first, the user's choices carried over;
     * the tree is kept while the result holds the same filters, so open pickers keep working.
     */
    operator fun invoke(pureResult: SearchResult): FilteredSearchResult {
        // The tree is built from each new result, but it is only stored when it differs.
        val sign = pureResult.searchSign
        val old = filtersRepository.getOrNull(sign)
        val new = HeadFilter(pureResult)
        // Only the key sets are compared. When they match, the stored tree stays with its own
        // bounds and `new` is dropped. Keys also change when the price filter leaves or returns to
        // the full range, because its snapshot is empty then.
        if (old == null || old.takeSnapshot().keys != new.takeSnapshot().keys) {
            // Restore happens before `set`, so the repository's first emission of the new tree
            // already holds the user's choices.
            old?.let { new.restoreStateFromSnapshot(it.takeSnapshot()) }
            filtersRepository.set(sign, new)
        }
        // Reads back the stored tree, which is the old or the new one.
        return invoke(pureResult, filtersRepository.get(sign))
    }

    /**
     * Hidden-gate tickets are filtered by the same tree as the visible ones.
     */
    operator fun invoke(pureResult: SearchResult, headFilter: HeadFilter<Ticket>): FilteredSearchResult =
        createFilteredSearchResult(
            pureResult = pureResult,
            filteredTickets = pureResult.tickets.filterWith(headFilter),
            filteredHiddenGatesTickets = pureResult.hiddenGatesTickets.filterWith(headFilter),
        )

    /**
     * Ticket filters run first. The remaining proposals then go through the proposal filters, and
     * a ticket with none left is dropped rather than copied.
     */
    private fun List<Ticket>.filterWith(headFilter: HeadFilter<Ticket>): List<Ticket> =
        filter(headFilter.ticketFilters::isPassed).mapNotNull { ticket ->
            ticket.proposals.all.filter(headFilter.proposalFilters::isPassed).ifEmpty { null }?.let { copyTicket(ticket, it) }
        }
}
