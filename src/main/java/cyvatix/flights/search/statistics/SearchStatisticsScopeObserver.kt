/*
 * Hooks search analytics into a search's lifetime. onSearchCreated returns a Completable that,
 * while subscribed, watches that search's results and statuses and fires tracking use cases as
 * side effects. The three streams are merged and their items are dropped. The Completable
 * therefore completes only when all three complete, and an error in any one of them ends it.
 */
package cyvatix.flights.search.statistics

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.context.flights.general.shared.engine.scope.SearchScopeObserver
import cyvatix.flights.search.statistics.event.SearchFirstTicketsArrivedEvent
import cyvatix.flights.search.statistics.usecase.track.common.TrackIfNeedSearchFirstTicketsArrivedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchFinishedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchIdAssignedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchStartedEventUseCase
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Tracks a search's start and finish as its status says, its id assigned on the result built from
 * the start answer (the one after the empty result), and its first tickets on each result that
 * holds tickets.
 */
internal class SearchStatisticsScopeObserver(
    private val searchRepository: SearchRepository,
    private val trackSearchStarted: TrackSearchStartedEventUseCase,
    private val trackSearchFinished: TrackSearchFinishedEventUseCase,
    private val trackIfNeedSearchFirstTicketsArrived: TrackIfNeedSearchFirstTicketsArrivedEventUseCase,
    private val trackSearchIdAssigned: TrackSearchIdAssignedEventUseCase,
) : SearchScopeObserver {

    /**
     * The first result is skipped and the second is taken once, so the id is tracked at most once
     * per subscription; the tickets stream below instead passes on every result that has tickets.
     */
    override fun onSearchCreated(sign: SearchSign): Completable = Observable.merge(
        searchRepository.results.observe(sign).skip(1).take(1).doOnNext { result ->
            trackSearchIdAssigned(sign, result.tags)
        },
        searchRepository.statuses.observe(sign).distinctUntilChanged().doOnNext { status ->
            when (status) {
                // Because of distinctUntilChanged, a status repeated back to back is tracked once;
                // a Failed status tracks nothing.
                SearchStatus.Started -> trackSearchStarted(sign)
                SearchStatus.Finished -> trackSearchFinished(sign)
                is SearchStatus.Failed -> Unit
            }
        },
        searchRepository.results.observe(sign).filter { it.tickets.isNotEmpty() }.doOnNext { result ->
            trackIfNeedSearchFirstTicketsArrived(sign, result.tickets, ::simplifiedTicket)
        },
    ).ignoreElements()

    /**
     * Reduces a ticket to the fields the first-tickets event carries; the marketing carrier may be
     * null.
     */
    private fun simplifiedTicket(ticket: Ticket) = SearchFirstTicketsArrivedEvent.SimplifiedTicket(
        sign = ticket.signature,
        mainOperatingCarrier = ticket.mainOperatingCarrier.code,
        mainMarketingCarrier = ticket.mainMarketingCarrier?.code,
        mainGate = ticket.proposals.main.gateId,
        unifiedPrice = ticket.proposals.main.unifiedPrice,
        mainBadge = ticket.mainBadge,
    )
}
