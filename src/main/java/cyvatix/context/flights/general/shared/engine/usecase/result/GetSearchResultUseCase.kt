/*
 * A non-null read of the unfiltered result for a sign. GetFilteredSearchResultUseCase reads the
 * filtered result from a separate source.
 */
package cyvatix.context.flights.general.shared.engine.usecase.result

import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class GetSearchResultUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): SearchResult = searchRepository.results.get(sign)
}
