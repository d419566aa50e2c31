package cyvatix.context.flights.general.shared.starter.domain.usecase.reopening

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

/**
 * Shows the new search's results in place of the old search's, without a transition.
 */
fun interface ReopenResultsUseCase {
    operator fun invoke(oldSearchSign: SearchSign, newSearchSign: SearchSign)
}
