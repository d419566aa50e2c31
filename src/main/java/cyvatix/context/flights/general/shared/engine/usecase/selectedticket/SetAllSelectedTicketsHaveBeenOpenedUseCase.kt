/*
 * Marks each selected ticket of a search that still needs opening as opened, passing every such
 * ticket sign to the single-ticket use case in list order.
 */
package cyvatix.context.flights.general.shared.engine.usecase.selectedticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.GetRequiredTicketsOrNullUseCase

public class SetAllSelectedTicketsHaveBeenOpenedUseCase(
	private val getRequiredTickets: GetRequiredTicketsOrNullUseCase,
	private val setSelectedTicketHasBeenOpened: SetSelectedTicketHasBeenOpenedUseCase,
) {
	public operator fun invoke(searchSign: SearchSign) {
		// A search with no required-ticket list has nothing to mark.
		val required = getRequiredTickets(searchSign) ?: return
		// The filter builds a new list before any per-ticket call runs, so those calls do not walk
		// the list being filtered.
		required.filter {
			it.reason == RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN
		}.forEach { ticket ->
			setSelectedTicketHasBeenOpened(searchSign, ticket.sign)
		}
	}
}
