/*
 * Marks a ticket as favorite or not by its sign; the search sign may be null.
 */
package cyvatix.context.subscriptions.shared.common.domain.results

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

interface SetTicketFavoriteBySignUseCase {
    operator fun invoke(searchSign: String?, ticketSign: TicketSign, isFavorite: Boolean)
}
