/*
 * Returns only the SearchParams part of the start params stored for a sign, through
 * SearchRepository.getStartParams. Use GetSearchStartParamsUseCase to get the whole object.
 */
package cyvatix.context.flights.general.shared.engine.usecase.params

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.flights.search.shared.searchparams.SearchParams

class GetSearchParamsUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): SearchParams = searchRepository.getStartParams(sign).params
}
