/*
 * Builds a ticket-info-showed event from a ticket and its main proposal, and sends it to the
 * search statistics. Besides the ticket, it reads three things: the search status for whether the
 * search has finished, the start params for the source, and the ticket state repository for the
 * ticket's render count. It only reads that count. The ticket-showed use case in this package
 * raises the count each time it tracks a showing, so this event carries the number of showings
 * tracked so far.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.TicketInfoShowedEvent
import cyvatix.flights.search.statistics.ticket.TicketInfoStatesRepository

class TrackTicketInfoShowedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val getSearchStartParams: GetSearchStartParamsUseCase,
    private val ticketInfoStatesRepository: TicketInfoStatesRepository,
) {

    operator fun invoke(sign: SearchSign, ticket: Ticket, position: Int?, excludedBankCards: List<String>) {
        // The main proposal supplies the gate, prices, baggage, cashback and proposal tags; every
        // other field comes from the ticket itself.
        val main = ticket.proposals.main
        // Baggage becomes a map only when the minimum baggage is Included, and any other kind
        // gives an empty map. The map always has the count and has the weight only when it is
        // non-null, so count 1 with weight 23 gives {count=1, weight=23}. Prices are converted
        // with toLong, and the currency is upper-cased. The render counter falls back to 0 when no
        // state is stored for this sign and ticket signature.
        searchStatistics.trackEvent(
            TicketInfoShowedEvent(
                searchSign = sign,
                ticketSign = ticket.signature.value,
                isSearchFinished = getSearchStatus(sign).isFinished,
                mainAirline = ticket.mainOperatingCarrier.code.value,
                airlines = ticket.airlines,
                ticketPosition = position,
                mainGateId = main.gateId.value,
                gateIds = ticket.gateIds,
                flightCount = ticket.allFlights.size,
                upSellAvailable = ticket.isBaggageUpSellAvailable,
                baggageOption = (main.minBaggage as? Baggage.Included)
                    ?.let { listOfNotNull("count" to it.count, it.weight?.let { weight -> "weight" to weight }).toMap() }.orEmpty(),
                price = main.originPrice.forAll.toLong(),
                unifiedPrice = main.unifiedPrice.forAll.toLong(),
                secondUnifiedPrice = ticket.secondUnifiedPrice,
                currency = main.unifiedPrice.currency.uppercase(),
                flightsTimeBySegments = ticket.flightsTimeBySegments,
                layoversCount = ticket.allTransfers.size,
                layoversLength = ticket.layoversLength,
                bagdes = ticket.allBadges,
                mainBadge = ticket.mainBadge,
                tags = ticket.tags,
                mainProposalTags = main.tags,
                rating = ticket.rating.toFloat(),
                popularity = ticket.popularity,
                score = ticket.score,
                source = getSearchStartParams(sign).source.searchParamsSource,
                renderCounter = ticketInfoStatesRepository.getTicketState(sign, ticket.signature.value)?.renderCounter ?: 0,
                isSearchResultsExpired = false,
                topProductivities = emptyList(),
                cashback = main.cashback?.amount?.forAll,
                excludedBankCards = excludedBankCards,
                offerWithWwCardPrice = null,
                offerWithRuCardPrice = null,
                requestId = null,
            ),
        )
    }
}
