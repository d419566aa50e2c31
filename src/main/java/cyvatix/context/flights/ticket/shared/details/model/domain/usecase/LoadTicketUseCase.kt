/*
 * Stores the ticket's first state at once, building the ticket with blet still Uninitialized. It
 * then returns a Completable that, on subscription, asks the ticket service, stores the answer or
 * failure and rebuilds the ticket.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.usecase

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.CreateTicketUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketState
import cyvatix.context.flights.ticket.shared.details.model.domain.repository.TicketRepository
import cyvatix.context.flights.ticket.shared.service.data.repository.TicketBletRepository
import cyvatix.shared.asyncresult.Fail
import io.reactivex.Completable

/**
 * Opens a ticket of a search: at once from the search's result, then again with the ticket
 * service's drawer and gates once they arrive.
 */
class LoadTicketUseCase(
    private val ticketRepository: TicketRepository,
    private val createTicket: CreateTicketUseCase,
    private val ticketBletRepository: TicketBletRepository,
) {
    operator fun invoke(searchSign: SearchSign, ticketSign: TicketSign): Completable {
        val opened = TicketState(searchSign, ticketSign)
        // This runs when invoke is called, not on subscription, so the ticket is visible before
        // the service call; a search the engine no longer holds stores a Fail here.
        ticketRepository.set(opened.copy(ticket = createTicket(opened)))
        return Completable.fromAction {
            // Any exception from the service becomes a Fail with no value, so the rebuilt ticket
            // carries that failure while keeping the engine's offers.
            val blet = runCatching { ticketBletRepository.getTicket(searchSign, ticketSign, opened.offerType) }
                .getOrElse { Fail(it, null) }
            // Reads the current state rather than reusing opened, so an offer type or filters set
            // meanwhile by UpdateTicketUseCase are kept.
            val state = ticketRepository.get(ticketSign).copy(blet = blet)
            ticketRepository.set(state.copy(ticket = createTicket(state)))
        }
    }
}
