/*
 * Moves a required ticket's reason from SELECTED_AND_NEED_TO_OPEN to SELECTED by rewriting the
 * whole list: it reads the list, maps it and sets it back, in that order.
 */
package cyvatix.context.flights.general.shared.engine.usecase.selectedticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicketReason
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository

class SetSelectedTicketHasBeenOpenedUseCase(
    private val requiredTicketsRepository: RequiredTicketsRepository,
) {
    /**
     * The ticket stays selected but no longer needs to be opened.
     */
    operator fun invoke(searchSign: SearchSign, ticketSign: TicketSign) {
        val required = requiredTicketsRepository.get(searchSign)
        // Set is called even when no entry matched, in which case the same entries are stored
        // again.
        requiredTicketsRepository.set(
            searchSign,
            required.map {
                // Only an entry matching both the sign and this reason changes. With sign A, [(A,
                // SELECTED_AND_NEED_TO_OPEN), (B, SELECTED_AND_NEED_TO_OPEN)] becomes [(A,
                // SELECTED), (B, SELECTED_AND_NEED_TO_OPEN)].
                if (it.sign == ticketSign && it.reason == RequiredTicketReason.SELECTED_AND_NEED_TO_OPEN) {
                    // copy keeps every other field, and map keeps the order of the list.
                    it.copy(reason = RequiredTicketReason.SELECTED)
                } else {
                    it
                }
            },
        )
    }
}
