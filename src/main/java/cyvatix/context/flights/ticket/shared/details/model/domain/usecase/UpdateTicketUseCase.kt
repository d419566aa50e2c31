/*
 * Applies a new offer type and new filters to an open ticket and rebuilds it from the stored
 * state, reusing the ticket service answer already held, so no service call is made.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.usecase

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.CreateTicketUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.TicketFilters
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.flights.ticket.shared.details.model.domain.repository.TicketRepository

class UpdateTicketUseCase(
    private val ticketRepository: TicketRepository,
    private val createTicket: CreateTicketUseCase,
) {
    operator fun invoke(ticketSign: TicketSign, offerType: TicketOfferType, ticketFilters: TicketFilters) {
        // get throws IllegalStateException unless a state for this sign was set before.
        val state = ticketRepository.get(ticketSign).copy(offerType = offerType, filters = ticketFilters)
        ticketRepository.set(state.copy(ticket = createTicket(state)))
    }
}
