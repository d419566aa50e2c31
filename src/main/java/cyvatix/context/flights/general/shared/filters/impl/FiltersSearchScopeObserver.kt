package cyvatix.context.flights.general.shared.filters.impl

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.context.flights.general.shared.engine.scope.SearchScopeObserver
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import io.reactivex.Completable

/**
 * Makes the search's filtered result anew from its pure result whenever a filter changes, and
 * drops the search's filters when it is recycled.
 */
class FiltersSearchScopeObserver(
    private val searchRepository: SearchRepository,
    private val filtersRepository: FiltersRepository,
    private val filterSearchResult: FilterSearchResultUseCase,
) : SearchScopeObserver {

    /**
     * Every emission, including the initial one, recomputes the filtered result from the current
     * pure result. `ignoreElements` makes the Completable end only when the tree stream ends.
     */
    override fun onSearchCreated(sign: SearchSign): Completable =
        filtersRepository.observe(sign)
            .doOnNext { headFilter ->
                searchRepository.filteredResults.set(sign, filterSearchResult(searchRepository.results.get(sign), headFilter))
            }
            .ignoreElements()

    /**
     * Drops the tree; the filtered result is not touched here.
     */
    override fun onSearchRecycled(sign: SearchSign) {
        filtersRepository.recycle(sign)
    }
}
