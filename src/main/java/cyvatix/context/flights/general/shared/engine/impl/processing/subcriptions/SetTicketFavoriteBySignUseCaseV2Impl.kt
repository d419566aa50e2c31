/*
 * Marks or unmarks a ticket as favorite inside the stored results for one search. It loads both
 * the unfiltered and the filtered result for the search sign and flattens each one's ticket groups
 * into a list. The first ticket whose signature matches is then handed, as a mutable ticket, to
 * the setTicketFavorite use case.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.subcriptions

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultUseCase
import cyvatix.context.subscriptions.shared.common.domain.results.SetTicketFavoriteBySignUseCase

class SetTicketFavoriteBySignUseCaseV2Impl(
    private val getSearchResult: GetSearchResultUseCase,
    private val getFilteredSearchResult: GetFilteredSearchResultUseCase,
    private val setTicketFavorite: SetTicketFavoriteUseCase,
) : SetTicketFavoriteBySignUseCase {

    override fun invoke(searchSign: String?, ticketSign: TicketSign, isFavorite: Boolean) {
        // A null search sign makes the call a no-op.
        if (searchSign == null) return

        val searchResult = getSearchResult(searchSign)
        val tickets = searchResult.allTickets
        tickets.findTicketAndSetFavorite(ticketSign, isFavorite)
        val filteredSearchResult = getFilteredSearchResult(searchSign)
        val filteredTickets = filteredSearchResult.allTickets
        filteredTickets.findTicketAndSetFavorite(ticketSign, isFavorite)
    }

    private fun List<Ticket>.findTicketAndSetFavorite(
        ticketSign: TicketSign,
        isFavorite: Boolean,
    ) {
        // Only the first match is changed, and a missing ticket is skipped silently, in each
        // result independently.
        val ticket = find { it.signature == ticketSign }
        if (ticket != null) {
            ticket.mutate {
                setTicketFavorite(this, isFavorite)
            }
        }
    }

    /**
     * This order decides which duplicate signature wins: plain tickets, then hidden-gates tickets,
     * then brand tickets, then soft tickets.
     */
    private val SearchResult.allTickets
        get() = buildList {
            addAll(tickets)
            addAll(hiddenGatesTickets)
            addAll(brandTickets.values)
            addAll(softTickets)
        }
}
