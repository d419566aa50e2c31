/*
 * Returns the filtered result currently stored under a search sign, using the non-null get.
 * GetSearchResultUseCase reads the unfiltered result, and ObserveFilteredSearchResultUseCase
 * follows this value over time.
 */
package cyvatix.context.flights.general.shared.engine.usecase.filtered

import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class GetFilteredSearchResultUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): FilteredSearchResult = searchRepository.filteredResults.get(sign)
}
