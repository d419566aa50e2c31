/*
 * Returns the full start params stored for a sign. GetSearchParamsUseCase reads the same object
 * but keeps only its params.
 */
package cyvatix.context.flights.general.shared.engine.usecase.params

import cyvatix.context.flights.general.shared.engine.SearchStartParams
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class GetSearchStartParamsUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): SearchStartParams = searchRepository.getStartParams(sign)
}
