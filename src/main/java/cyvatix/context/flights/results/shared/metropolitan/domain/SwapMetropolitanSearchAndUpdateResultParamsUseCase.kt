/*
 * Flips a search between city matching and airport matching by passing UpdateSearchResultsUseCase
 * a transform over the current SearchResultParams for the given sign. The same transform also
 * clears the origin and destination airport selections in every filter segment.
 */
package cyvatix.context.flights.results.shared.metropolitan.domain

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.usecase.params.UpdateSearchResultsUseCase

/**
 * Switches "search by city" <-> "search by airport".
 *
 * Resets airport in filters.
 */
internal class SwapMetropolitanSearchAndUpdateResultParamsUseCase(
    private val updateSearchResults: UpdateSearchResultsUseCase,
) {
    /**
     * The toggle is relative to the current params, so two calls bring back the starting mode. A
     * null filter state stays null.
     */
    operator fun invoke(searchSign: SearchSign) {
        updateSearchResults(
            searchSign = searchSign,
            newSearchParams = { params: SearchResultParams ->
                params.copy(
                    searchByAirport = !params.searchByAirport,
                    filterState = params.filterState?.resetAirportFilter(),
                )
            },
        )
    }

    /**
     * Only the two airport lists are cleared. Other segment fields and filter fields are kept, and
     * a null segment list stays null.
     */
    fun FiltersState.resetAirportFilter(): FiltersState {
        return copy(
            segments = segments?.map { segment ->
                segment.copy(
                    originAirports = null,
                    destinationAirports = null,
                )
            }
        )
    }
}
