/*
 * Builds one analytics event describing a ticket at the moment its sharing action is clicked, and
 * hands it to SearchStatistics.trackEvent. invoke takes prices and the gate from the ticket's
 * selected offer and the runner-up from the second filtered offer. It takes the render count from
 * TicketInfoStatesRepository, keyed by search sign and ticket sign. Derived figures such as top
 * productivities, per-segment flight times, and layover count and length come from the injected
 * use cases, each called once per invocation.
 */
package cyvatix.context.flights.ticket.feature.details.statistics

import cyvatix.context.flights.ticket.feature.details.domain.usecase.IsSearchFinishedUseCase
import cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers.CalculateTicketTransfersDurationUseCase
import cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers.CountTicketTransfersUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.internal.GenerateFlightsTimeBySegmentsUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.internal.GenerateTopProductivitiesUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.params.TicketOpenSource
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.TicketSharingClickedEvent
import cyvatix.flights.search.statistics.ticket.TicketInfoStatesRepository
import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.priceutils.CurrencyPriceConverter
import kotlin.math.roundToLong

/**
 * All dependencies are passed in through the constructor and the class keeps no state of its own,
 * so each call reads current values from the repositories and from the search-finished check.
 */
class TrackTicketSharingClickedUseCase(
    val searchStatistics: SearchStatistics,
    val currencyConverter: CurrencyPriceConverter,
    val currenciesRepository: CurrenciesRepository,
    val isSearchFinished: IsSearchFinishedUseCase,
    val countTicketTransfers: CountTicketTransfersUseCase,
    val calculateTicketTransfersDuration: CalculateTicketTransfersDurationUseCase,
    val generateFlightsTimeBySegments: GenerateFlightsTimeBySegmentsUseCase,
    val generateTopProductivities: GenerateTopProductivitiesUseCase,
    val ticketInfoStatesRepository: TicketInfoStatesRepository,
) {

    /**
     * The event mixes offers: prices and mainGateId come from selectedOffer, gateIds list every
     * filtered offer in order, and mainProposalTags come from mainOffer.
     */
    operator fun invoke(searchSign: String, ticket: Ticket, source: TicketOpenSource) {
        val bestOffer = ticket.selectedOffer
        // getOrNull(1) gives null when there are fewer than two filtered offers; then
        // nextChipPrice and secondUnifiedPrice are null and generateTopProductivities receives
        // null as its second argument.
        val secondBestOffer = ticket.filteredOffers.getOrNull(1)

        // Only a list source carries a position, so any other source reports a null
        // ticketPosition.
        val index = if (source is TicketOpenSource.ListSource) source.position else null

        // This price is converted from the default currency before rounding, while unifiedPrice and
        // nextChipPrice are sent unconverted and truncated by toLong().
        val newChipPrice = bestOffer.unifiedPrice.forAll
        // For example, a forAll of 1234.9 gives 1234 here, while the converted price goes through
        // roundToLong and rounds to the nearest whole number.
        val nextChipPrice = secondBestOffer?.unifiedPrice?.forAll?.toLong()

        val mainGateId = bestOffer.gateInfo.id

        val ticketInfoState = ticketInfoStatesRepository.getTicketState(searchSign, ticket.sign)
        // The stored counter is reported plus one, so a stored 2 becomes 3; with no stored state
        // the count starts at 1. The repository is only read here, not updated.
        val renderCounter = ticketInfoState?.let { it.renderCounter + 1 } ?: 1

        // Steps other than flights are dropped, so flightCount counts flight legs across all
        // segments, e.g. segments with 2 and 1 flights give 3.
        searchStatistics.trackEvent(
            TicketSharingClickedEvent(
                searchSign = searchSign,
                isSearchFinished = isSearchFinished(),
                ticketSign = ticket.sign,
                mainAirline = ticket.mainOperatingCarrier,
                airlines = ticket.allCarriers.map { it.iata },
                ticketPosition = index,
                mainGateId = mainGateId.value,
                gateIds = ticket.filteredOffers.map { offer -> offer.gateInfo.id },
                flightCount = ticket.itinerary.map { segment ->
                    segment.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
                }.flatten().size,
                price = currencyConverter.convertFromDefault(newChipPrice).roundToLong(),
                unifiedPrice = bestOffer.unifiedPrice.forAll.toLong(),
                secondUnifiedPrice = nextChipPrice,
                currency = currenciesRepository.getCurrentCurrencyCode().uppercase(),
                topProductivities = generateTopProductivities(bestOffer, secondBestOffer),
                flightsTimeBySegments = generateFlightsTimeBySegments(ticket),
                layoversCount = countTicketTransfers(ticket),
                layoversLength = calculateTicketTransfersDuration(ticket).toMinutes(),
                tags = ticket.tags,
                rating = ticket.rating.toFloat(),
                popularity = ticket.popularity,
                renderCounter = renderCounter,
                source = source.sourceString,
                mainProposalTags = ticket.mainOffer.tags,
            ))
    }
}
