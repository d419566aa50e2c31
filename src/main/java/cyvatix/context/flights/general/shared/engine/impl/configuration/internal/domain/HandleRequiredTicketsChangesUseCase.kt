/*
 * Turns a change of a search's required tickets into a result-param update.
 */
package cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.UpdateSearchResultsUseCase

class HandleRequiredTicketsChangesUseCase internal constructor(
    private val calculateDiffRequiredTickets: CalculateDiffRequiredTicketsUseCase,
    private val updateSearchResults: UpdateSearchResultsUseCase,
) {
    /**
     * When tickets were added or removed, the search's result params ask for the new set.
     */
    operator fun invoke(
        sign: SearchSign,
        oldTickets: List<RequiredTicket>,
        newTickets: List<RequiredTicket>,
    ) {
        // Only a non-empty diff sends an update, so identical lists leave the params untouched.
        if (calculateDiffRequiredTickets(oldTickets, newTickets).isNotEmpty()) {
            // The whole new list is passed, not the diff, so the params end up holding the
            // complete current set.
            updateSearchResults(sign, ReplaceRequiredTicketSigns(newTickets))
        }
    }
}
