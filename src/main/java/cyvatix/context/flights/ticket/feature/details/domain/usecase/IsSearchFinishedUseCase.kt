/*
 * Answers whether the search for one bound search sign has finished, asking for its status on
 * every call rather than caching it.
 */
package cyvatix.context.flights.ticket.feature.details.domain.usecase

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase

class IsSearchFinishedUseCase(
    private val searchSign: SearchSign,
    private val getSearchStatus: GetSearchStatusUseCase,
) {
    operator fun invoke(): Boolean = getSearchStatus(searchSign).isFinished
}
