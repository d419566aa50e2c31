package cyvatix.context.flights.general.shared.engine.usecase.status

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

class IsSearchTerminatedUseCase(
    private val getSearchStatus: GetSearchStatusUseCase,
) {
    /**
     * A finished or failed search asks for no more results.
     */
    operator fun invoke(sign: SearchSign): Boolean = getSearchStatus(sign) !is SearchStatus.Started
}
