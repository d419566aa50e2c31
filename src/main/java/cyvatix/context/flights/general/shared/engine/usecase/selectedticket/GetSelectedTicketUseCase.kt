/*
 * Derives a search's selected ticket from its required tickets: the first entry marked selected,
 * with or without the need to open it, becomes a SelectedTicket whose needToBeOpened flag is true
 * only for the need-to-open reason.
 */
package cyvatix.context.flights.general.shared.engine.usecase.selectedticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.model.SelectedTicket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.GetRequiredTicketsUseCase

public class GetSelectedTicketUseCase(
	private val getRequiredTickets: GetRequiredTicketsUseCase,
) {
	public operator fun invoke(searchSign: SearchSign): SelectedTicket? {
		val selectedTicket = getRequiredTickets(searchSign).firstOrNull {
			it.reason == RequiredTicketReason.SELECTED || it.reason == RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN
		} ?: return null
		return SelectedTicket(
			sign = selectedTicket.sign,
			needToBeOpened = selectedTicket.reason == RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN,
		)
	}
}
