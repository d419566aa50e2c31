/*
 * Exposes the filtered result stored under a sign as an Observable, for callers that follow it
 * over time instead of reading it once. It reads the same source that
 * GetFilteredSearchResultUseCase reads.
 */
package cyvatix.context.flights.general.shared.engine.usecase.filtered

import cyvatix.context.flights.general.shared.engine.model.result.FilteredSearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import io.reactivex.Observable

class ObserveFilteredSearchResultUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): Observable<FilteredSearchResult> =
        searchRepository.filteredResults.observe(sign)
}
