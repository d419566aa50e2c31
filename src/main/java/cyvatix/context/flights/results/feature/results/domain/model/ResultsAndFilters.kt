package cyvatix.context.flights.results.feature.results.domain.model

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.filters.api.domain.filters.base.HeadFilter

/**
 * One moment of a search as the results screen sees it: its pure and filtered results, status,
 * filter tree (with the tree's state then, as [filtersSnapshot]) and sorting.
 */
data class ResultsAndFilters(
    val pureResult: SearchResult? = null,
    val filteredResult: FilteredSearchResult? = null,
    val status: SearchStatus? = null,
    val headFilter: HeadFilter<Ticket>? = null,
    val filtersSnapshot: Map<String, Any>? = null,
    val sortingType: SortType,
)
