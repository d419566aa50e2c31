/*
 * Sends one finished event for a search sign, built from the search result stored for that sign.
 * The event holds result counts, the cheapest ticket and the cheapest baggage ticket. Count fields
 * come from the result's meta when search v3 is enabled. Otherwise they are computed from the
 * ticket lists and from a filtered result fetched by the result's own search sign. Both branches
 * count the restriction distribution from each ticket's tags.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractBaggageTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.SearchFinishedEvent
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase

internal class TrackSearchFinishedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val getSearchResult: GetSearchResultUseCase,
    private val countTicketsRestrictionsDistribution: CountTicketsRestrictionsDistributionUseCase,
    private val extractMinPriceTicket: ExtractMinPriceTicketUseCase,
    private val extractBaggageTickets: ExtractBaggageTicketsUseCase,
    private val isV3Enabled: IsSearchV3EnabledUseCase,
    private val getFilteredSearchResult: GetFilteredSearchResultUseCase
) {

    operator fun invoke(sign: String) {
        val searchResult = getSearchResult(sign)
        // The cheapest ticket is chosen by its price proposal, the cheapest baggage ticket by its
        // baggage proposal; an empty list gives null and the event field stays null.
        val cheapestPriceTicket = searchResult.tickets.minPriceTicketBy { proposal -> proposal.price }
        // Throws IllegalStateException if any ticket passed on here has a proposals object with
        // null baggage.
        val cheapestBaggageTicket = extractBaggageTickets(searchResult.tickets).minPriceTicketBy { proposal -> checkNotNull(proposal.baggage) }

        searchStatistics.trackEvent(
            SearchFinishedEvent(
                sign,
                searchResult.toStatInfo(),
                cheapestPriceTicket?.toTicketInfo { it.price },
                cheapestBaggageTicket?.toTicketInfo { checkNotNull(it.baggage) }
            )
        )
    }

    /**
     * Returns null for an empty list without calling extractMinPriceTicket.
     */
    private fun List<Ticket>.minPriceTicketBy(proposalSelector: (Ticket.Proposals) -> Proposal): Ticket? =
        if (isNotEmpty()) extractMinPriceTicket(this, proposalSelector) else null

    private fun SearchResult.toStatInfo(): SearchFinishedEvent.ResultsStatInfo {

        val distribution = countTicketsRestrictionsDistribution(
            tickets.map { it.tags }
        )

        // Here the total adds soft tickets to the meta total: a meta total of 40 with 3 soft
        // tickets gives 43.
        return if (isV3Enabled()) {
            SearchFinishedEvent.ResultsStatInfo(
                tickets = meta.filteredTicketsCount,
                directTickets = meta.directTicketsCount,
                totalTicketsAmount = meta.totalTicketsCount + softTickets.size,
                geoRestrictedTicketsAmount = distribution.unreliable,
                salesRestrictedTicketsAmount = distribution.uncertain
            )
        } else {
            // Adds hidden-gates tickets to the visible ones for the total, so 20 visible and 5
            // hidden give 25. Direct tickets are still counted among visible tickets only.
            val allTickets = tickets + hiddenGatesTickets
            SearchFinishedEvent.ResultsStatInfo(
                tickets = getFilteredSearchResult(searchSign).tickets.size,
                directTickets = tickets.count { it.isDirect },
                totalTicketsAmount = allTickets.size,
                geoRestrictedTicketsAmount = distribution.unreliable,
                salesRestrictedTicketsAmount = distribution.uncertain
            )
        }
    }

    private fun Ticket.toTicketInfo(proposalSelector: (Ticket.Proposals) -> Proposal): SearchFinishedEvent.TicketInfo {
        // Reads the proposal with the same selector that chose the ticket, so the reported unified
        // price matches the proposal used for the choice.
        val proposal = proposals.run(proposalSelector)
        return SearchFinishedEvent.TicketInfo(
            signature,
            proposal.unifiedPrice
        )
    }
}
