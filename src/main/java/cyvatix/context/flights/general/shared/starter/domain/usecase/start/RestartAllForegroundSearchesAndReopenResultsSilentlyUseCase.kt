/*
 * Restarts each current foreground search in turn, handing every sign to the single-search use
 * case that restarts it and reopens its results.
 */
package cyvatix.context.flights.general.shared.starter.domain.usecase.start

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.starter.domain.usecase.currentforeground.GetAllCurrentForegroundSearchSignsUseCase

internal class RestartAllForegroundSearchesAndReopenResultsSilentlyUseCase(
    private val restartForegroundSearchAndReopenResultsSilently: RestartForegroundSearchAndReopenResultsSilentlyUseCase,
    private val getAllCurrentForegroundSearchesSign: GetAllCurrentForegroundSearchSignsUseCase
) {

    operator fun invoke(newSearchSource: SearchSource?) {
        // The same newSearchSource, null included, goes to every search; an empty sign list does
        // nothing.
        getAllCurrentForegroundSearchesSign().forEach { searchSign ->
            restartForegroundSearchAndReopenResultsSilently(
                oldSearchSign = searchSign,
                newSearchSource = newSearchSource
            )
        }
    }
}
