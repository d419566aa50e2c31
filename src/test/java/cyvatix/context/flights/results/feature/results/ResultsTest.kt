package cyvatix.context.flights.results.feature.results

import com.travelpayouts.travel.sdk.AppComposition
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.general.shared.filters.api.domain.filters.ticket.CarriersFilterGroup
import cyvatix.context.flights.results.feature.results.presentation.ResultsViewModel
import cyvatix.context.flights.results.feature.results.presentation.StateChange
import cyvatix.context.flights.results.feature.results.presentation.ViewEvent
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.AppRateViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.DirectFlightsOnlyTipViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.SoftTicketsV3InformerViewState
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResultsTest {

    private val app = AppComposition(RuntimeEnvironment.getApplication())
    private val sign = app.flightSearch.searchApi.startSearch(StandInSearch.params, SearchSource(SearchSource.Feature.SEARCH_FORM))

    @Test
    fun `a search gives placeholders, then its tickets, and a filter change resets the list to the top`() {
        // The search goes on while the list is made: its tickets are those of one of the filtered results seen.
        val seen = ReplaySubject.create<List<TicketSign>>()
        // The result keeps changing while answers arrive, so every filtered ticket order is
        // recorded. The list shown can then be checked against any of them rather than one guessed
        // order.
        app.flightSearch.observeFilteredSearchResult(sign).map { result -> result.tickets.map { it.signature } }.subscribe(seen)
        // replay().autoConnect() subscribes to the feature once and replays all past effects to
        // each later subscriber. The second query below therefore also sees effects emitted before
        // it subscribed.
        val effects = app.results.searchResultsFeature.observe(sign, Observable.never()).replay().autoConnect()
        // takeUntil keeps the first InvalidateContent itself, so the collected list ends with it.
        val first = effects.takeUntil { it is StateChange.InvalidateContent }.timeout(30, TimeUnit.SECONDS).toList().blockingGet()
        assertEquals(StateChange.ShowPlaceholders, first.first())
        val content = first.last() as StateChange.InvalidateContent
        assertTrue(content.tickets.map { it.signature } in seen.values)
        assertEquals(false, content.resetViewHolders)

        // New carriers of later answers bring a new filter tree, and a reset list of their own.
        awaitFinished()
        // !! throws if the finished search's filter tree has no carriers group. Unchecking the
        // first carrier triggers a filter change.
        val carrier = app.flightSearch.filtersRepository.get(sign).findFilter(CarriersFilterGroup::class.java)!!.childFilters.first()
        carrier.isEnabled = false
        // True when any flight of any listed ticket uses the carrier just unchecked.
        fun StateChange.InvalidateContent.hasCarrier() = tickets.any { it.allFlights.any { flight -> flight.carrier.code == carrier.carrier.code } }
        // Skips everything until a resetting InvalidateContent that no longer shows the unchecked
        // carrier, that is, the list rebuilt for the filter change. It then takes that change and
        // the next effect, which must be a non-animated scroll to the top.
        val changed = effects.skipWhile { it !is StateChange.InvalidateContent || !it.resetViewHolders || it.hasCarrier() }
            .take(2).timeout(30, TimeUnit.SECONDS).toList().blockingGet()
        assertEquals(ViewEvent.ScrollToTop(animated = false), changed.last())
    }

    @Test
    fun `the results list puts the banner, brand ticket and metropolitan switch over the tickets, once each, cheapest first`() {
        val viewModel = ResultsViewModel(sign, app.results)
        // Waits for the first Items content that already holds a brand ticket preview. orEmpty
        // treats any other content as holding no items.
        val items = viewModel.state.map { it.content }
            .filter { content -> (content as? ResultsContentViewState.Items)?.items.orEmpty().any { it is BrandTicketPreviewViewState } }
            .timeout(30, TimeUnit.SECONDS).blockingFirst().let { (it as ResultsContentViewState.Items).items }
        assertTrue(items[0] is AdMobBannerViewState)
        val brand = items[1] as BrandTicketPreviewViewState
        assertTrue(items[2] is MetropolitanSwitchModeViewState)
        // Every item after the first three must be a ticket preview; the cast throws otherwise.
        val tickets = items.drop(3).map { it as TicketPreviewViewState }
        assertTrue(tickets.isNotEmpty() && tickets.none { it.sign == brand.sign })
        // Prices come from the engine's unfiltered result. getValue throws if a preview's sign is
        // not among its tickets.
        val prices = app.flightSearch.getSearchResult(sign).tickets.associate { it.signature to it.proposals.main.unifiedPrice }
        // The prices equal their sorted copy only if they are in non-decreasing order, so the list
        // is cheapest first.
        assertEquals(tickets.map { prices.getValue(it.sign) }.sorted(), tickets.map { prices.getValue(it.sign) })
    }

    @Test
    fun `a brand ticket known before the tickets stays on the list that first shows them`() {
        awaitFinished()
        // debounce emits only once no new Items content has come for 500 ms, so the check reads
        // the settled list.
        val items = ResultsViewModel(sign, app.results).state.map { it.content }.ofType(ResultsContentViewState.Items::class.java)
            .debounce(500, TimeUnit.MILLISECONDS).timeout(30, TimeUnit.SECONDS).blockingFirst().items
        assertTrue(items.any { it is BrandTicketPreviewViewState })
    }

    @Test
    fun `tips go after their tickets, app rate replaces the banner and soft tickets follow their informer`() {
        awaitFinished()
        // The stand-in's cheapest ticket is direct, so no ticket gets the direct badge: the fourth is given it.
        val tickets = app.flightSearch.getSearchResult(sign).tickets.mapIndexed { index, ticket ->
            if (index != 3) ticket else object : Ticket by ticket {
                override val allBadges = ticket.allBadges + Badge.Client.Direct
            }
        }
        val passengers = StandInSearch.params.passengers
        val factory = app.results.ticketPreviewViewStateFactory
        val previews = tickets.map { factory.create(it, passengers, null, isSoft = false) }
        val soft = factory.create(tickets.last(), passengers, null, isSoft = true)
        val informer = SoftTicketsV3InformerViewState(1)
        // The mixer gets plain previews for every ticket but the last, whose preview is the soft
        // one.
        val items = app.results.resultsItemsMixer(
            currentItems = null,
            tickets = tickets,
            banner = AdMobBannerViewState(isDebug = true),
            appRate = AppRateViewState,
            directTicketsOnlyTip = DirectFlightsOnlyTipViewState,
            ticketViewStates = previews.dropLast(1) + soft,
            v3SoftFilters = informer,
        )
        assertEquals(AppRateViewState, items[0])
        // With the app rate at 0 and the first four previews at 1 to 4, index 5 sits right after
        // the ticket that has the Direct badge.
        assertEquals(DirectFlightsOnlyTipViewState, items[5])
        assertEquals(listOf(informer, soft), items.takeLast(2))
    }

    private fun awaitFinished() {
        app.flightSearch.observeSearchStatus(sign).filter { it.isFinished }.timeout(30, TimeUnit.SECONDS).blockingFirst()
    }
}
