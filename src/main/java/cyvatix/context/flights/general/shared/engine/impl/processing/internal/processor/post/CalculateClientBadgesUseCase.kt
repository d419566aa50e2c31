/*
 * Recomputes client badges in one pass. Every badge in COMPUTED is first stripped from each
 * ticket. Then each badge is handed out again by comparing main-proposal unified price, duration,
 * directness and transfer tags. Stripping first keeps a rerun from stacking a second copy of a
 * badge, and it removes badges that a ticket no longer earns.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableTicket.Companion.mutate
import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.SearchType

/**
 * Client badges of the result's tickets, computed anew on each result: the cheapest and the
 * fastest ticket, the cheapest direct one when the cheapest has transfers (not for complex
 * searches), and every ticket with a sightseeing layover.
 */
internal class CalculateClientBadgesUseCase {

    operator fun invoke(model: SearchResult, params: SearchParams) {
        val tickets = model.tickets
        tickets.forEach { ticket ->
            ticket.mutate { badges = badges.filter { it !in COMPUTED } }
        }
        // minByOrNull keeps the first of equal minima, so with prices 120, 90 and 90 the second
        // ticket is the cheapest. An empty ticket list ends the call here.
        val cheapest = tickets.minByOrNull { it.proposals.main.unifiedPrice } ?: return
        cheapest.addBadge(Badge.Client.Cheapest)
        tickets.minByOrNull { it.duration }?.addBadge(Badge.Client.Fastest)
        if (params.searchType != SearchType.COMPLEX && !cheapest.isDirect) {
            tickets.filter { it.isDirect }
                .minByOrNull { it.proposals.main.unifiedPrice }
                ?.addBadge(Badge.Client.Direct)
        }
        tickets.filter { ticket -> ticket.allTransfers.any { TransferTag.Sightseeing in it.tags } }
            .forEach { it.addBadge(Badge.Client.SightseeingLayover) }
    }

    private fun Ticket.addBadge(badge: Badge) = mutate { badges = badges + badge }

    private companion object {
        /**
         * Only these badges are cleared on each run; server badges and Advert stay on the ticket.
         */
        val COMPUTED = setOf(
            Badge.Client.Cheapest,
            Badge.Client.Fastest,
            Badge.Client.Direct,
            Badge.Client.SightseeingLayover,
        )
    }
}
