/*
 * Sets one ticket's favorite flag to the given value inside the ticket's mutate and returns what
 * mutate returns.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.subcriptions

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Ticket

class SetTicketFavoriteUseCase {
    operator fun invoke(ticket: Ticket, isFavorite: Boolean) = ticket.mutate { this.isFavorite = isFavorite }
}
