/*
 * Produces a search result under a new search sign whose two ticket lists are rebuilt from the
 * given tickets. Each ticket is copied through the copyTicket use case together with its full
 * proposal list.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.usecase

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.model.CopySearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase

class CopySearchResultUseCaseImpl(
    private val copyTicket: CopyTicketUseCase,
) : CopySearchResultUseCase {

    override fun invoke(
        result: SearchResult,
        newId: String,
        tickets: List<Ticket>,
        hiddenGatesTickets: List<Ticket>,
    ): SearchResult {
        return result.mutate {
            copy(
                searchSign = newId,
                tickets = copy(tickets),
                hiddenGatesTickets = copy(hiddenGatesTickets)
            )
        }
    }

    /**
     * The copy keeps list order and length, and every proposal of a ticket, not only its main one,
     * is handed to copyTicket.
     */
    private fun copy(tickets: List<Ticket>): List<Ticket> {
        return tickets.map { ticket ->
            val inputProposals = ticket.proposals.all
            copyTicket(ticket, inputProposals)
        }
    }
}
