/*
 * Forwards to RequiredTicketsRepository.add, which treats a sign with no stored list as empty and
 * keeps duplicates. Adding the same ticket with the same reason twice therefore stores it twice.
 */
package cyvatix.context.flights.general.shared.engine.usecase.requiredticket

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository

class AddRequiredTicketsUseCase(
    private val requiredTicketsRepository: RequiredTicketsRepository,
) {
    /**
     * Appends to the tickets already required for this search.
     */
    operator fun invoke(searchSign: SearchSign, requiredTickets: List<RequiredTicket>) =
        requiredTicketsRepository.add(searchSign, requiredTickets)
}
