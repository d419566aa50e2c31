package com.travelpayouts.travel.sdk

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.library.travelsdk.searchform.ui.SearchFormDependencies

/**
 * The search form's part of the object graph: nearest places and the engine's search start.
 */
class SearchFormComposition(
    private val flightSearch: FlightSearchComposition,
    searchHelpers: SearchHelpersComposition,
) : SearchFormDependencies {

    override val locationSearchRepository = searchHelpers.locationSearchRepository

    /**
     * Searches from the form carry the SEARCH_FORM feature source. Price-alert searches pass
     * SearchSource.Subscriptions instead.
     */
    override fun startSearch(params: SearchParams): SearchSign =
        flightSearch.searchApi.startSearch(params, SearchSource(SearchSource.Feature.SEARCH_FORM))
}
