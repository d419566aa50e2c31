/*
 * Returns the status stored for a sign in SearchRepository.statuses, using the non-null get.
 * Callers read it directly, as this use case offers no nullable variant.
 */
package cyvatix.context.flights.general.shared.engine.usecase.status

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository

class GetSearchStatusUseCase(
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(sign: SearchSign): SearchStatus = searchRepository.statuses.get(sign)
}
