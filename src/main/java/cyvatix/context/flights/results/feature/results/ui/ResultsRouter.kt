package cyvatix.context.flights.results.feature.results.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.library.dependencies.Dependencies

/**
 * Navigation out of the results screen. ResultsFragment finds it through dependenciesProvider the
 * first time it needs it.
 */
interface ResultsRouter : Dependencies {

    fun openFilters(searchSign: SearchSign)

    fun openTicket(searchSign: SearchSign, ticketSign: TicketSign)

    /**
     * Shows the restarted search's results in place of the open ones, without a transition.
     */
    fun reopenResults(newSearchSign: SearchSign)
}
