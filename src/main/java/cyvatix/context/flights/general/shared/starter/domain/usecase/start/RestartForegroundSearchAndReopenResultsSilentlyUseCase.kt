/*
 * Restarts one foreground search and, when the restart returns a new search sign, reopens results
 * for the new search in place of the old one. The ticket whose screen is open is read from the old
 * search's required tickets before the restart and is passed on as the selected ticket.
 */
package cyvatix.context.flights.general.shared.starter.domain.usecase.start

import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.GetRequiredTicketsOrNullUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.reopening.ReopenResultsUseCase

internal class RestartForegroundSearchAndReopenResultsSilentlyUseCase(
    private val restartResultsSearch: RestartForegroundSearchUseCase,
    private val reopenResults: ReopenResultsUseCase,
    private val getRequiredTickets: GetRequiredTicketsOrNullUseCase
) {

    operator fun invoke(
        oldSearchSign: SearchSign,
        newSearchSource: SearchSource? = null
    ) {
        // This is null when the old search has no required tickets or none has reason
        // SCREEN_OPENED; only the first match is used.
        val openedTicketSign = getRequiredTickets(oldSearchSign)
            ?.find { it.reason == RequiredTicketReason.SCREEN_OPENED }
            ?.sign
        val newSearchSign = restartResultsSearch(
            oldSearchSign = oldSearchSign,
            selectedTicketSign = openedTicketSign,
            newSearchSource = newSearchSource
        )
        // A null sign from the restart leaves nothing to reopen.
        if (newSearchSign != null) {
            reopenResults(
                oldSearchSign = oldSearchSign,
                newSearchSign = newSearchSign
            )
        }
    }
}
