/*
 * Reports whether at least one current foreground search has not terminated; any stops at the
 * first running search and gives false when there are no foreground searches.
 */
package cyvatix.context.flights.general.shared.starter.domain.usecase.currentforeground

import cyvatix.context.flights.general.shared.engine.usecase.status.IsSearchTerminatedUseCase

internal class IsAnyForegroundSearchRunningUseCase(
    private val getAllCurrentForegroundSearchSignsUseCase: GetAllCurrentForegroundSearchSignsUseCase,
    private val isSearchTerminated: IsSearchTerminatedUseCase
) {

    operator fun invoke(): Boolean {
        return getAllCurrentForegroundSearchSignsUseCase().any { searchSign ->
            !isSearchTerminated(searchSign)
        }
    }
}
