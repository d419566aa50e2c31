/*
 * Builds the TicketPreview shown for one ticket priced by a chosen proposal. invoke first settles
 * the subscription state, then takes the ad label from the ticket's proposals and picks the badge
 * through getRelevantBadge. It then assembles the price, informers, segments with their flights
 * and layovers, and cashback. Segment endpoints come from the two Flight extensions below, and
 * layovers come from getSegmentLayovers.
 */
package cyvatix.context.flights.results.shared.results.domain.ticket

import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.usecase.result.GetFlightMarketingCarrierUseCase
import cyvatix.context.flights.general.shared.starter.SearchABTestConfig
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.CashbackAmount
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFlight
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreview
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreviewConfig
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.context.subscriptions.shared.common.domain.common.SubscriptionAvailability
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.view.cashbackamount.domain.GetCashbackAmountDomainStateUseCase
import cyvatix.flights.search.shared.view.cashbackamount.presentation.CashbackAmountViewState

internal class CreateTicketPreviewUseCaseImpl(
    private val getFlightMarketingCarrier: GetFlightMarketingCarrierUseCase,
    private val convertProposalPrice: ConvertProposalPriceUseCase,
    private val getCashbackAmountDomainState: GetCashbackAmountDomainStateUseCase
) : CreateTicketPreviewUseCase {

    override fun invoke(
        ticket: Ticket,
        proposal: Proposal,
        isSelected: Boolean,
        passengers: Passengers,
        subscriptionState: TicketSubscriptionState?,
        config: TicketPreviewConfig
    ): TicketPreview {
        // Falls back to Unavailable with FeatureDisabled both when the config turns subscriptions
        // off and when the caller passes null. Either way the preview always gets a non-null
        // subscription state.
        val subscriptionStateResolved = (if (config.isSubscriptionEnabled) {
            subscriptionState
        } else {
            null
        }) ?: TicketSubscriptionState.Unavailable(
            reasons = listOf(SubscriptionAvailability.Unavailable.Reason.FeatureDisabled)
        )

        // The label comes from the first proposal, across all of the ticket's proposals, that has
        // one, which is not necessarily the proposal being priced. Its domain is passed on to the
        // informers.
        val proposalWithAd = ticket.proposals.all.firstOrNull { it.adLabel != null }
        val adLabel = proposalWithAd?.adLabel

        // The ticket counts as selected for subscription in the three states where a subscription
        // exists or is still being removed. The v3 flag is read from SearchABTestConfig on every
        // call.
        val mainBadge = getRelevantBadge(
            mainBadge = ticket.mainBadge,
            isAd = ticket.badges.contains(Badge.Client.Advert),
            ticketSelectedForCompare = isSelected,
            ticketSelectedForSubscription = subscriptionStateResolved in setOf(
                TicketSubscriptionState.Subscribed,
                TicketSubscriptionState.Unsubscribing,
                TicketSubscriptionState.UnsubscribingError
            ),
            isV3Enabled = SearchABTestConfig.isV3Enabled
        )

        // The price and the marketing carriers both use the passed proposal. Each segment's origin
        // is its first flight's departure and its destination is its last flight's arrival, so a
        // segment with no flights makes first() and last() throw.
        return TicketPreview(
            signature = ticket.signature,
            badge = mainBadge,
            price = convertProposalPrice(proposal, passengers = passengers),
            subscriptionState = subscriptionStateResolved,
            isSharingEnabled = config.isSharingEnabled,
            informers = ticket.getTicketInformers(adLabel?.domain),
            segments = ticket.segments.map { segment ->
                TicketSegment(
                    origin = segment.flights.first().toOriginPoint(),
                    destination = segment.flights.last().toDestinationPoint(),
                    duration = segment.duration,
                    flights = segment.flights.map { flight ->
                        TicketFlight(
                            sign = flight.signature,
                            operatingCarrier = flight.carrier,
                            marketingCarrier = getFlightMarketingCarrier(proposal, flight),
                            vehicle = flight.equipment.type
                        )
                    },
                    layovers = getSegmentLayovers(segment)
                )
            },
            cashbackAmount = CashbackAmount(
                amount = proposal.cashback?.amount,
                viewSource = CashbackAmountViewState.CashbackAmountSource.RESULTS,
                domainSource = getCashbackAmountDomainState()
            )
        )
    }

    /**
     * Turns the departure side of a flight into a point made of the origin IATA code, the city
     * name and the departure time as a local date-time.
     */
    fun Flight.toOriginPoint(): TicketSegment.Point {
        return TicketSegment.Point(
            airport = origin.iata,
            cityName = origin.city.name,
            dateTime = departureDateTime.toLocalDateTime()
        )
    }

    /**
     * Mirror of toOriginPoint built from the arrival side: destination IATA code, city name and
     * arrival time as a local date-time.
     */
    fun Flight.toDestinationPoint(): TicketSegment.Point {
        return TicketSegment.Point(
            airport = destination.iata,
            cityName = destination.city.name,
            dateTime = arrivalDateTime.toLocalDateTime()
        )
    }
}
