package cyvatix.context.flights.general.shared.starter.domain.usecase.currentforeground

import cyvatix.context.flights.general.shared.engine.SearchApi
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

/**
 * The searches the engine holds now: each was started for a results screen and is not recycled yet.
 */
internal class GetAllCurrentForegroundSearchSignsUseCase(
    private val searchApi: SearchApi,
) {
    /**
     * Read from the engine on each call.
     */
    operator fun invoke(): Set<SearchSign> = searchApi.currentSigns
}
