/*
 * Bundles six data sources, one per kind of search state, all keyed by the same search sign. Use
 * cases in the module read and write these internal sources directly. Start params also have a
 * public getter, and recycle passes the sign to all six sources in one call.
 */
package cyvatix.context.flights.general.shared.engine.repository

import cyvatix.context.flights.general.shared.engine.SearchStartParams
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.flights.search.shared.searchdatasource.LocalSearchSignedDataSource

/**
 * What the engine keeps per search, each piece under the search's sign until the search is
 * recycled.
 */
class SearchRepository {

    internal val startParams = LocalSearchSignedDataSource<SearchStartParams>()
    internal val configs = LocalSearchSignedDataSource<SearchConfig>()
    internal val statuses = LocalSearchSignedDataSource<SearchStatus>()
    internal val results = LocalSearchSignedDataSource<SearchResult>()
    /**
     * The filtered view of the result. GetFilteredSearchResultUseCase and
     * ObserveFilteredSearchResultUseCase read it from here, separately from results.
     */
    internal val filteredResults = LocalSearchSignedDataSource<FilteredSearchResult>()
    /**
     * UpdateSearchResultsUseCase replaces these params as a whole, using a lambda over the current
     * value.
     */
    internal val resultParams = LocalSearchSignedDataSource<SearchResultParams>()

    /**
     * The only read exposed publicly; every other source is visible only within the module.
     */
    fun getStartParams(sign: SearchSign): SearchStartParams = startParams.get(sign)

    fun recycle(sign: SearchSign) {
        // A source added above must also be listed here, or recycle will not reach it.
        listOf(startParams, configs, statuses, results, filteredResults, resultParams).forEach { it.recycle(sign) }
    }
}
