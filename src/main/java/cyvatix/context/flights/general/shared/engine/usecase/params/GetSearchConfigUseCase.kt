/*
 * Reads the config stored for a sign. Unlike the other getters in this package, it is declared
 * suspend, so it can only be called from a coroutine or from another suspend function.
 */
package cyvatix.context.flights.general.shared.engine.usecase.params

import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class GetSearchConfigUseCase(
    private val searchRepository: SearchRepository,
) {
    suspend operator fun invoke(sign: SearchSign): SearchConfig = searchRepository.configs.get(sign)
}
