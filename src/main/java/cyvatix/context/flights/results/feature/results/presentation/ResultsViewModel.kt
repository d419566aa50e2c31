/*
 * Every effect, whether from the search results feature, which also reads stateRelay, or from the
 * direction-alert flows, passes through reduce. Reduce sorts each InvalidateContent, keeps it in
 * content and turns it into the list of items. The brand ticket is fetched and observed
 * separately, and showBrandTicket remixes the current items around it. Click handlers call the
 * price-alert repository on the io scheduler and feed the results back through reduce or
 * setTicketSubscription. Reduce and showBrandTicket are synchronized on the same instance because
 * they are called from several threads, and all subscriptions end in onCleared.
 */
package cyvatix.context.flights.results.feature.results.presentation

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketPlacement
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.feature.results.presentation.feature.items.emitDirectionSubscriptionEffects
import cyvatix.context.flights.results.feature.results.presentation.feature.waitForTickets
import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftFiltersViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftTicketsV3InformerViewState
import cyvatix.context.flights.results.feature.results.ui.ResultsDependencies
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSubscriptionState
import cyvatix.flights.search.shared.searchparams.SearchType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asObservable
import kotlin.math.roundToLong

/**
 * The results screen of one search: folds the results feature's state changes into
 * [ResultsViewState] (the list made by the items mixer) and passes its view events on; subscribes
 * to price alerts of its direction and its tickets.
 */
internal class ResultsViewModel(
    private val sign: SearchSign,
    private val dependencies: ResultsDependencies,
) : ViewModel() {

    /**
     * Starts with a default state, so the value!! reads elsewhere always find a value.
     */
    private val stateRelay = BehaviorRelay.createDefault(ResultsViewState())
    /**
     * Events reach only the observers subscribed at the time; nothing is replayed.
     */
    private val eventsRelay = PublishRelay.create<ViewEvent>()
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction; later alert calls and sorting use these parameters.
     */
    private val params = dependencies.getSearchParams(sign)
    private val passengers = params.passengers
    private val priceAlerts = dependencies.priceAlertRepository
    /**
     * Latest sorted InvalidateContent, null until the first one; the tickets, the subscription
     * states and setTicketSubscription read from it.
     */
    private var content: StateChange.InvalidateContent? = null
    /**
     * Regular tickets first, then soft ones; empty before any content arrives.
     */
    private val tickets: List<Ticket> get() = content?.let { it.tickets + it.softTickets }.orEmpty()
    /**
     * The brand ticket together with its preview, null when none is shown.
     */
    private var brandTicket: Pair<Ticket, BrandTicketPreviewViewState>? = null
    /**
     * Setting a new fetch disposes the previous one, so only one runs at a time.
     */
    private val brandTicketFetch = SerialDisposable()

    val state: Observable<ResultsViewState> = stateRelay
    val events: Observable<ViewEvent> = eventsRelay

    init {
        // The repository lookup runs inside the flow, so the subscribeOn below moves it to the io
        // scheduler.
        val directionSubscriptionEffects = flow<ResultsEffect> {
            emitDirectionSubscriptionEffects(
                if (priceAlerts.findDirection(params) != null) DirectionSubscriptionState.Subscribed else DirectionSubscriptionState.Unsubscribed,
            )
        }.asObservable().subscribeOn(Schedulers.io())
        // Both streams feed reduce; a failure of the merged stream is not handled by this
        // subscriber.
        disposables += Observable.merge(dependencies.searchResultsFeature.observe(sign, stateRelay), directionSubscriptionEffects)
            .subscribe(::reduce)
        // Added so onCleared also cancels a fetch still running.
        disposables += brandTicketFetch
        fetchBrandTicket()
        // A brand ticket known before the tickets is paired with the state that first shows them,
        // while that state is still being handed out; it is shown after that, not inside it, so
        // every observer gets the state with the brand ticket last.
        disposables += dependencies.observeBrandTicket(sign)
            .waitForTickets(stateRelay)
            .observeOn(Schedulers.io())
            .subscribe(::showBrandTicket)
    }

    /**
     * Called from the feature's stream, io threads and setTicketSubscription; the lock keeps each
     * read-copy-write of stateRelay and content whole.
     */
    @Synchronized
    private fun reduce(effect: ResultsEffect) {
        // Only the direction-subscription change keeps the content; every other state change
        // replaces it.
        when (effect) {
            is ViewEvent -> eventsRelay.accept(effect)
            is StateChange.ShowPlaceholders -> setContent(ResultsContentViewState.Placeholders)
            is StateChange.ShowNoResults -> setContent(ResultsContentViewState.NoResults)
            is StateChange.ShowFiltersTooHard -> setContent(ResultsContentViewState.FiltersTooHard(effect.meta))
            is StateChange.UpdateDirectionSubscription -> stateRelay.accept(stateRelay.value!!.copy(directionSubscription = effect.state))
            is StateChange.InvalidateContent -> invalidate(
                effect.copy(tickets = dependencies.sortTickets.invoke(effect.tickets, params.searchType == SearchType.COMPLEX)).also { content = it },
            )
        }
    }

    /**
     * Main and soft tickets become previews, soft ones flagged as such; a ticket missing from
     * subscriptionStates gets a null state.
     */
    private fun invalidate(change: StateChange.InvalidateContent) {
        val factory = dependencies.ticketPreviewViewStateFactory
        val previews = change.tickets.map { factory.create(it, passengers, change.subscriptionStates[it.signature], isSoft = false) } +
            change.softTickets.map { factory.create(it, passengers, change.subscriptionStates[it.signature], isSoft = true) }
        // currentItems is null while placeholders or an empty state are shown, so the mixer then
        // starts without earlier items.
        val items = dependencies.resultsItemsMixer(
            currentItems = currentItems(),
            tickets = change.tickets,
            metropolitanSwitchMode = dependencies.getMetropolitanSwitchModeViewState(sign),
            banner = dependencies.bannerViewState,
            brandTicket = brandTicket?.second,
            ticketViewStates = previews,
            directTicketsGrouping = dependencies.getDirectTicketsGroupingViewState(sign),
            softFilters = SoftFiltersViewState.takeIf { change.hasSoftFilters },
            v3SoftFilters = SoftTicketsV3InformerViewState(change.softTickets.size).takeIf { change.softTickets.isNotEmpty() },
        )
        // The brand ticket held now is mixed in, so a content update keeps it.
        setContent(ResultsContentViewState.Items(items))
    }

    /**
     * Errors are dropped by onErrorComplete, and nothing is done with the completion here.
     */
    private fun fetchBrandTicket() = brandTicketFetch.set(
        dependencies.fetchBrandTicketData(sign, dependencies.getSearchStartParams(sign).source, null).onErrorComplete().subscribe(),
    )

    /**
     * Runs on io after observeOn, and shares reduce's lock, so the two never interleave.
     */
    @Synchronized
    private fun showBrandTicket(ticket: Ticket?) {
        // True only when no brand ticket is held; after the metropolitan switch clears it, the
        // next ticket counts as first again.
        val isFirst = brandTicket == null
        brandTicket = ticket?.let { it to dependencies.ticketPreviewViewStateFactory.createBrand(it, passengers) }
        // Remixed only while items are shown; otherwise the next invalidate picks up brandTicket.
        currentItems()?.let { current ->
            setContent(ResultsContentViewState.Items(dependencies.resultsItemsMixer(current, content?.tickets.orEmpty(), brandTicket = brandTicket?.second)))
        }
        // The pixel is tracked once per non-null brand ticket shown after none, and its errors are
        // dropped.
        if (isFirst && ticket != null) {
            disposables += dependencies.trackPixelUrlFromSearch(sign, BrandTicketPlacement.TOP).onErrorComplete().subscribe()
        }
    }

    /**
     * The listing showed the row at [position]: a ticket's row sends the ticket-showed statistics.
     */
    fun onItemShown(position: Int) {
        // A position outside the list gives null and returns without tracking.
        val item = currentItems()?.items?.getOrNull(position)
        // Rows other than tickets or the brand ticket return here.
        val ticketSign = (item as? TicketPreviewViewState)?.sign ?: (item as? BrandTicketPreviewViewState)?.sign ?: return
        // Regular and soft tickets are searched first, then the brand ticket; an unknown sign
        // returns without tracking.
        val ticket = tickets.firstOrNull { it.signature == ticketSign } ?: brandTicket?.first?.takeIf { it.signature == ticketSign } ?: return
        dependencies.trackTicketShowedEvent(sign, ticket, position)
    }

    /**
     * Asks for the other kind of results: the brand ticket of the earlier ones leaves the list and
     * is sought anew among the new ones.
     */
    fun onMetropolitanSwitchClick() {
        dependencies.swapMetropolitanSearch(sign)
        // Cleared before the new fetch, so the old results' brand ticket leaves the list at once
        // and the pixel can be tracked for the next one.
        showBrandTicket(null)
        fetchBrandTicket()
    }

    /**
     * Subscribes to the direction's price alert, from the cheapest ticket's price, or unsubscribes.
     */
    fun onDirectionSubscribeClick() {
        // A read of the state at click time; a second click while a request runs sees Subscribing
        // or Unsubscribing.
        val state = stateRelay.value!!.directionSubscription
        // UnsubscribingError counts as subscribed, so clicking after a failed unsubscribe tries
        // again.
        val isSubscribed = state == DirectionSubscriptionState.Subscribed || state == DirectionSubscriptionState.UnsubscribingError
        disposables += flow<ResultsEffect> {
            // The in-progress state is emitted before the request starts.
            emitDirectionSubscriptionEffects(if (isSubscribed) DirectionSubscriptionState.Unsubscribing else DirectionSubscriptionState.Subscribing)
            // Any failure counts as not done: a missing direction throws at !!, and minPrice
            // throws when there are no tickets.
            val isDone = runCatching {
                if (isSubscribed) priceAlerts.unsubscribe(priceAlerts.findDirection(params)!!.id) else priceAlerts.subscribe(params, minPrice())
            }.isSuccess
            // Four outcomes: done unsubscribing gives Unsubscribed, done subscribing gives
            // Subscribed, and a failure gives the matching error state.
            emitDirectionSubscriptionEffects(
                when {
                    isDone && isSubscribed -> DirectionSubscriptionState.Unsubscribed
                    isDone -> DirectionSubscriptionState.Subscribed
                    isSubscribed -> DirectionSubscriptionState.UnsubscribingError
                    else -> DirectionSubscriptionState.SubscribingError
                },
            )
        }.asObservable().subscribeOn(Schedulers.io()).subscribe(::reduce)
    }

    /**
     * Subscribes to the ticket's price alert (and marks it favourite in the search), or unsubscribes.
     */
    fun onTicketSubscribeClick(ticketSign: TicketSign) {
        // Null when there is no content or the ticket has no state, and then it counts as not
        // subscribed.
        val state = content?.subscriptionStates?.get(ticketSign)
        val isSubscribed = state == TicketSubscriptionState.Subscribed || state == TicketSubscriptionState.UnsubscribingError
        // The in-progress state is shown before the io work starts.
        setTicketSubscription(ticketSign, if (isSubscribed) TicketSubscriptionState.Unsubscribing else TicketSubscriptionState.Subscribing)
        disposables += Completable.fromAction {
            if (isSubscribed) {
                // Removes every alert of this search whose sign matches the ticket.
                priceAlerts.findTickets(params).filter { it.sign == ticketSign.value }.forEach { priceAlerts.unsubscribe(it.id) }
            } else {
                // first throws when the sign is not among the regular or soft tickets, which ends
                // in SubscribingError.
                priceAlerts.subscribe(params, tickets.first { it.signature == ticketSign }, minPrice())
            }
            // Runs only after the alert calls succeed; a throw here also leads to the error state.
            dependencies.setTicketFavoriteBySign(sign, ticketSign, !isSubscribed)
        }.subscribeOn(Schedulers.io()).subscribe(
            { setTicketSubscription(ticketSign, if (isSubscribed) TicketSubscriptionState.Unsubscribed else TicketSubscriptionState.Subscribed) },
            { setTicketSubscription(ticketSign, if (isSubscribed) TicketSubscriptionState.UnsubscribingError else TicketSubscriptionState.SubscribingError) },
        )
    }

    /**
     * Reenters reduce under the same lock, so the copy goes through the InvalidateContent branch,
     * is sorted again, stored and rebuilds the whole list; nothing happens while content is null.
     */
    @Synchronized
    private fun setTicketSubscription(ticketSign: TicketSign, state: TicketSubscriptionState) {
        content?.let { reduce(it.copy(subscriptionStates = it.subscriptionStates + (ticketSign to state))) }
    }

    /**
     * The lowest unified price for all passengers, rounded with ties upward, so 1234.5 gives 1235;
     * throws when there are no tickets.
     */
    private fun minPrice(): Long = tickets.minOf { it.proposals.price.unifiedPrice.forAll }.roundToLong()

    /**
     * Null unless the content is a list of items.
     */
    private fun currentItems() = stateRelay.value?.content as? ResultsContentViewState.Items

    /**
     * Replaces only the content and keeps the rest of the state, such as the direction
     * subscription.
     */
    private fun setContent(content: ResultsContentViewState) = stateRelay.accept(stateRelay.value!!.copy(content = content))

    /**
     * Disposes the feature, brand ticket and alert subscriptions together.
     */
    override fun onCleared() = disposables.dispose()
}
