package cyvatix.context.flights.results.feature.results.domain

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.results.feature.results.domain.model.ResultsAndFilters

/**
 * Whether the user changed the filters or the sorting between two updates of one search; the
 * first filter tree of a search (nothing before it) is no change.
 */
class HasFiltersChangedUseCase {

    /**
     * Example: sorting unchanged, previous snapshot null and new snapshot non-null gives false;
     * only a change between two non-null snapshots, or of sorting, gives true.
     */
    operator fun invoke(
        prevState: ResultsAndFilters,
        newState: ResultsAndFilters,
        searchStatus: SearchStatus,
    ): Boolean =
        prevState.sortingType != newState.sortingType ||
            prevState.filtersSnapshot != null && prevState.filtersSnapshot != newState.filtersSnapshot
}
