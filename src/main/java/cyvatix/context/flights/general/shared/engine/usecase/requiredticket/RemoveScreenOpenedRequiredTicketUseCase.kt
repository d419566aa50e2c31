/*
 * Removes the screen-opened requirement for one ticket of a search from the required-tickets
 * repository, leaving entries with other reasons for that ticket alone.
 */
package cyvatix.context.flights.general.shared.engine.usecase.requiredticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository

public class RemoveScreenOpenedRequiredTicketUseCase(
	private val requiredTicketsRepository: RequiredTicketsRepository,
) {
	public operator fun invoke(searchSign: SearchSign, ticketSign: TicketSign) {
		// Does nothing when the search has no required-ticket list or this ticket has no
		// screen-opened entry.
		val required = requiredTicketsRepository.getOrNull(searchSign) ?: return
		val screenOpenedTicket = required.firstOrNull {
			it.sign == ticketSign && it.reason == RequiredTicketReason.SCREEN_OPENED
		} ?: return
		requiredTicketsRepository.remove(searchSign, screenOpenedTicket.sign, RequiredTicketReason.SCREEN_OPENED)
	}
}
