package cyvatix.library.travelsdk.searchform.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.library.dependencies.Dependencies
import cyvatix.library.travelsdk.searchform.feature.airportselector.data.LocationSearchRepository

/**
 * Found by the search form; the nearest places give its default origin.
 */
interface SearchFormDependencies : Dependencies {
    val locationSearchRepository: LocationSearchRepository

    /**
     * Starts a search from the form and gives its sign.
     */
    fun startSearch(params: cyvatix.flights.search.shared.searchparams.SearchParams): SearchSign
}
