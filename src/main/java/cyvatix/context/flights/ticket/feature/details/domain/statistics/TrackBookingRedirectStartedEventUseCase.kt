/*
 * Records the start of a booking redirect in two trackers: first a detailed search-statistics
 * event built from the search, ticket and chosen offer, then a generic begin-checkout marketing
 * event built from the search params and the current region. Both calls run in one invoke, in that
 * order, so an exception raised while building the first event means neither event is sent.
 */
package cyvatix.context.flights.ticket.feature.details.domain.statistics

import cyvatix.common.locale.LocaleRepository
import cyvatix.context.flights.general.shared.engine.usecase.status.IsSearchExpiredByDateTimeUseCase
import cyvatix.context.flights.ticket.feature.details.domain.statistics.mapper.BaggageOptionMapper
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketSearchInfo
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.BookingRedirectStartedEvent
import cyvatix.flights.search.statistics.legacy.toMarketingParams
import cyvatix.flights.search.statistics.source.BookingSource
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsTracker

class TrackBookingRedirectStartedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val statisticsTracker: StatisticsTracker,
    private val isSearchExpiredByDateTime: IsSearchExpiredByDateTimeUseCase,
    private val localeRepository: LocaleRepository,
) {

    /**
     * ticketPosition may be null and is passed through unchanged; proposalPosition is always
     * required.
     */
    operator fun invoke(
        searchInfo: TicketSearchInfo,
        ticket: Ticket,
        offer: TicketOffer,
        deviceClickId: String,
        source: BookingSource,
        ticketPosition: Int?,
        proposalPosition: Int,
    ) {
        // checkNotNull throws IllegalStateException when the search has no id, before anything is
        // tracked. Only the first badge is reported. Cashback becomes null if any link in that
        // chain is null. Card types are null when there are no bank cards or the list is empty.
        // The expiry check receives the finish timestamp even when it is null, and
        // hasFinishTimestamp records that case separately. Rank is always null.
        searchStatistics.trackEvent(
            BookingRedirectStartedEvent(
                signature = searchInfo.sign,
                searchStatisticsId = checkNotNull(searchInfo.id),
                deviceClickId = deviceClickId,
                ticketSign = ticket.sign,
                gateId = offer.gateInfo.id,
                source = source,
                hasFinishTimestamp = searchInfo.finishTimestamp != null,
                isExpired = isSearchExpiredByDateTime(
                    signature = searchInfo.sign,
                    timestamp = searchInfo.finishTimestamp,
                ),
                baggageOption = BaggageOptionMapper.map(offer.baggage),
                unifiedPrice = offer.unifiedPrice,
                proposalPosition = proposalPosition,
                withDiscount = offer.weight,
                ticketPosition = ticketPosition,
                badge = ticket.badges.firstOrNull(),
                cashbackAmount = offer.cashback?.amount?.forAll,
                bankCardType = offer.bankCards?.map { it.type }?.takeIf { it.isNotEmpty() },
                rank = null,
            ),
        )

        // The marketing params depend on the region read at call time, not stored on the search.
        statisticsTracker.trackEvent(
            eventName = StatisticsEvent.BeginCheckout,
            params = searchInfo.params.toMarketingParams(localeRepository.getCurrentRegion()),
        )
    }
}
