/*
 * Everything held for one open ticket: which search and ticket it is, the chosen offer type and
 * filters, the ticket service's answer and the built ticket, both starting Uninitialized.
 * TicketRepository stores it and CreateTicketUseCase rebuilds the ticket from it.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.TicketFilters
import cyvatix.context.flights.ticket.shared.service.domain.model.TicketBlet
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Uninitialized

data class TicketState(
    val searchSign: SearchSign,
    val ticketSign: TicketSign,
    val offerType: TicketOfferType = TicketOfferType.MAIN,
    val filters: TicketFilters = TicketFilters(),
    val blet: AsyncResult<TicketBlet> = Uninitialized,
    val ticket: AsyncResult<Ticket> = Uninitialized,
)
