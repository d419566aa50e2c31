/*
 * Raises a render counter kept per search sign and ticket signature in the ticket state
 * repository. It then sends a ticket-showed event carrying that counter along with the ticket's
 * prices, baggage, carriers, badges and position. The search status and start params are read on
 * every call, for the finished flag and the source. The counter is stored before the event is
 * built, so a ticket-info event built for the same ticket later reads the updated count.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.TicketShowedEvent
import cyvatix.flights.search.statistics.params.BaggageOption
import cyvatix.flights.search.statistics.ticket.TicketInfoState
import cyvatix.flights.search.statistics.ticket.TicketInfoStatesRepository

/**
 * Sends the ticket-showed event each time the listing shows a ticket, counting its renders.
 */
class TrackTicketShowedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val getSearchStartParams: GetSearchStartParamsUseCase,
    private val ticketInfoStatesRepository: TicketInfoStatesRepository,
) {

    operator fun invoke(sign: SearchSign, ticket: Ticket, position: Int) {
        val ticketSign = ticket.signature.value
        // A ticket with no stored state reports 1 on its first showing; a ticket already shown
        // twice reports 3.
        val renderCounter = (ticketInfoStatesRepository.getTicketState(sign, ticketSign)?.renderCounter ?: 0) + 1
        // The stored state is a new TicketInfoState built from the counter alone, and it is saved
        // before trackEvent runs.
        ticketInfoStatesRepository.setTicketState(sign, ticketSign, TicketInfoState(renderCounter))
        val main = ticket.proposals.main
        // This differs from the ticket-info event in four ways: baggage goes as a BaggageOption
        // (null unless Included) instead of a map, the position is required, seats available and
        // chunk id are added, and no excluded bank cards or request id are sent.
        searchStatistics.trackEvent(
            TicketShowedEvent(
                searchSign = sign,
                ticketSign = ticketSign,
                isSearchFinished = getSearchStatus(sign).isFinished,
                mainAirline = ticket.mainOperatingCarrier.code.value,
                airlines = ticket.airlines,
                ticketPosition = position,
                mainGateId = main.gateId.value,
                gateIds = ticket.gateIds,
                flightCount = ticket.allFlights.size,
                upSellAvailable = ticket.isBaggageUpSellAvailable,
                baggageOption = (main.minBaggage as? Baggage.Included)?.let { BaggageOption(it.count, it.weight) },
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
                renderCounter = renderCounter,
                isSearchResultsExpired = false,
                seatsAvailable = main.availableSeatsCount,
                chunkId = ticket.chunkId,
                topProductivities = emptyList(),
                cashback = main.cashback?.amount?.forAll,
                source = getSearchStartParams(sign).source.searchParamsSource,
                offerWithWwCardPrice = null,
                offerWithRuCardPrice = null,
            ),
        )
    }
}
