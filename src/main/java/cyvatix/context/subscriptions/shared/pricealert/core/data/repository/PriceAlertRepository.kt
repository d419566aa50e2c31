/*
 * Reads, adds and removes price-alert subscriptions through the service and matches them to a
 * search. To match, each stored subscription is rebuilt as legacy search params in the current
 * currency, converted with toV2, and compared with the given params by legacyHash. Both mappers
 * are built once per repository, and every subscribe passes host along.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.repository

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.subscriptions.shared.legacyv1.migration.legacyHash
import cyvatix.context.subscriptions.shared.legacyv1.migration.toV2
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.ExtendedDirectionSubscriptionDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionApiDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.mapper.DirectionSubscriptionDtoMapper
import cyvatix.context.subscriptions.shared.pricealert.core.data.mapper.PriceAlertSegmentDtoMapper
import cyvatix.context.subscriptions.shared.pricealert.core.data.mapper.TicketSubscriptionParamsDtoMapper
import cyvatix.context.subscriptions.shared.pricealert.core.data.service.PriceAlertService
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.currencies.CurrenciesRepository
import ru.cyvatix.api.subscriptions.objects.SubscriptionApiConverter

/**
 * Price-alert subscriptions on the [service]; a subscription belongs to the searches whose params
 * have its params' legacy hash.
 */
class PriceAlertRepository(
    private val service: PriceAlertService,
    private val currenciesRepository: CurrenciesRepository,
    private val host: String,
) {

    /**
     * Shared by the direction mapper and by ticket subscriptions, so both write segments the same
     * way.
     */
    private val segmentMapper = PriceAlertSegmentDtoMapper()
    private val directionMapper = DirectionSubscriptionDtoMapper(segmentMapper)

    fun getDirections(): List<ExtendedDirectionSubscriptionDto> = service.getDirections()

    fun getTickets(): List<TicketSubscriptionApiDto> = service.getTickets()

    /**
     * Reads the currency at call time, so the same subscription can produce params in a different
     * currency after the current currency changes.
     */
    fun getSearchParams(direction: ExtendedDirectionSubscriptionDto): SearchParams =
        SubscriptionApiConverter.getSearchParams(direction, currenciesRepository.getCurrentCurrencyCode()).toV2()

    fun getSearchParams(ticket: TicketSubscriptionApiDto): SearchParams =
        SubscriptionApiConverter.getSearchParams(ticket, currenciesRepository.getCurrentCurrencyCode()).toV2()

    /**
     * Fetches all directions from the service on every call. The first one with an equal hash
     * wins, so later duplicates are ignored, and null means no match.
     */
    fun findDirection(params: SearchParams): ExtendedDirectionSubscriptionDto? =
        getDirections().firstOrNull { getSearchParams(it).legacyHash() == params.legacyHash() }

    /**
     * Keeps every matching ticket, refetching the list on each call. params.legacyHash() is
     * recomputed for each item, and an empty list means no ticket matches.
     */
    fun findTickets(params: SearchParams): List<TicketSubscriptionApiDto> =
        getTickets().filter { getSearchParams(it).legacyHash() == params.legacyHash() }

    /**
     * Exposes the matching ticket subscriptions only by their signs.
     */
    fun getSubscribedTickets(params: SearchParams): List<TicketSign> = findTickets(params).map { TicketSign(it.sign) }

    /**
     * Direction subscriptions are always sent with no flexibility.
     */
    fun subscribe(params: SearchParams, minPrice: Long) =
        service.subscribe(directionMapper.map(params, flexibility = null, minPrice = minPrice, host = host))

    /**
     * The direction's minimum price may be null. Segment conversion goes through the shared
     * segmentMapper.
     */
    fun subscribe(params: SearchParams, ticket: Ticket, minPriceForDirection: Long?) = service.subscribe(
        TicketSubscriptionParamsDtoMapper.map(
            params.passengers,
            params.tripClass,
            params.segments,
            ticket,
            minPriceForDirection,
            segmentMapper,
            host,
        ),
    )

    /**
     * Takes the id of either a direction or a ticket subscription.
     */
    fun unsubscribe(id: String) = service.unsubscribe(id)
}
