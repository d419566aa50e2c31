/*
 * Combines the filtered-result and search-status streams of one search. On each combined emission
 * it reads the repository's current filter tree and the sorting type, so a filter or sorting
 * change shows up only with the next result or status emission. The snapshot records the tree's
 * state at that emission, because the fragment's rows change the same filter objects in place.
 */
package cyvatix.context.flights.results.feature.results.domain

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.results.feature.results.domain.model.ResultsAndFilters
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * The search's filtered result with its status and filter tree, again on every change of either.
 */
internal class ObserveResultsAndFiltersUseCase(
    private val observeFilteredSearchResult: ObserveFilteredSearchResultUseCase,
    private val observeSearchStatus: ObserveSearchStatusUseCase,
    private val filtersRepository: FiltersRepository,
    private val getSortingType: GetSortingTypeUseCase,
) {

    /**
     * combineLatest emits nothing until both the result stream and the status stream have emitted
     * at least once.
     */
    operator fun invoke(sign: SearchSign): Observable<ResultsAndFilters> =
        Observables.combineLatest(observeFilteredSearchResult(sign), observeSearchStatus(sign)) { filtered, status ->
            val headFilter = filtersRepository.getOrNull(sign)
            // The pure result is the unfiltered result carried inside the filtered one.
            ResultsAndFilters(
                pureResult = filtered.result,
                filteredResult = filtered,
                status = status,
                headFilter = headFilter,
                filtersSnapshot = headFilter?.takeSnapshot(),
                sortingType = getSortingType(),
            )
        }
}
