/*
 * Checks price alerts end to end through one AppComposition built on the Robolectric application.
 * Field initialisers start a search from StandInSearch.params and then build a ResultsViewModel on
 * its sign, so the search is already running when the results observe it. JUnit builds a new
 * instance for each test, so each test gets new composition objects and its own search.
 * Subscriptions made on the results are read back as rows by PriceAlertHomeViewModel and through
 * the repository. The blocking helpers wait up to 30 seconds for Rx state or coroutine flows to
 * meet a condition, and fail by timing out.
 */
package cyvatix.context.subscriptions

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.results.feature.results.domain.subscription.DirectionSubscriptionState
import cyvatix.context.flights.results.feature.results.presentation.ResultsViewModel
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.TicketPreviewViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.header.subscribe.SubscribeButtonViewState
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeAction
import cyvatix.context.subscriptions.feature.pricealert.home.ui.PriceAlertHomeViewModel
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertUiModel
import cyvatix.context.subscriptions.shared.legacyv1.migration.legacyHash
import cyvatix.context.subscriptions.shared.legacyv1.migration.toV1
import cyvatix.context.subscriptions.shared.legacyv1.migration.toV2
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Offer
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.InconvenientLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.OvernightLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.SightseeingLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.parsing.TicketTagsListParser
import cyvatix.context.subscriptions.shared.legacyv1.model.processing.offerselectionrule.MinPriceRule
import cyvatix.library.util.MD5
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cyvatix.api.subscriptions.generateProposal
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Price alerts made on the results of a search, on the price-alert service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PriceAlertsTest {

    private val app = AppComposition(RuntimeEnvironment.getApplication())
    private val repository = app.priceAlerts.priceAlertRepository
    private val params = StandInSearch.params
    /**
     * The sign identifies this search to the results view model, to getSearchResult and to the
     * subscribed-ticket queries below.
     */
    private val sign = app.flightSearch.searchApi.startSearch(params, SearchSource(SearchSource.Feature.SEARCH_FORM))
    private val results = ResultsViewModel(sign, app.results)

    /**
     * Maps each state to its ticket preview items, using an empty list when the content is not
     * Items, and skips empty lists. The first non-empty list is the result, and a TimeoutException
     * is thrown if none arrives within 30 seconds.
     */
    private fun tickets(): List<TicketPreviewViewState> = results.state
        .map { (it.content as? ResultsContentViewState.Items)?.items.orEmpty().filterIsInstance<TicketPreviewViewState>() }
        .filter { it.isNotEmpty() }.timeout(30, TimeUnit.SECONDS).blockingFirst()

    /**
     * setup() takes the launcher activity through create, start and resume before the home view
     * model is given it.
     */
    private fun home() = PriceAlertHomeViewModel(app.priceAlerts, Robolectric.buildActivity(LauncherActivity::class.java).setup().get())

    /**
     * Suspends until models emits a non-empty list that passes the condition, so `{ true }` waits
     * for the first non-empty list. withTimeout throws after 30000 ms.
     */
    private fun PriceAlertHomeViewModel.await(condition: (List<PriceAlertUiModel>) -> Boolean) =
        runBlocking { withTimeout(30_000) { models.first { it.isNotEmpty() && condition(it) } } }

    @Test
    fun `a direction and a ticket subscribed on the results show as their rows, deleting one removes it`() {
        val ticket = tickets().first()
        results.onDirectionSubscribeClick()
        // Blocks until the direction shows as Subscribed, so the direction subscription has
        // finished before the ticket subscription starts.
        results.state.filter { it.directionSubscription == DirectionSubscriptionState.Subscribed }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        results.onTicketSubscribeClick(ticket.sign)
        // The emitted state is not read. Each emission instead triggers a new tickets() lookup,
        // and the filter passes once the chosen ticket's button shows Subscribed.
        results.state.filter { tickets().first { it.sign == ticket.sign }.subscribeButton == SubscribeButtonViewState.Subscribed }
            .timeout(30, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf(ticket.sign), app.flightSearch.getSubscribedTicketsBySearchParams(params))

        val home = home()
        val models = home.await { true }
        // Only header and action-button rows are compared, in order; the subscription rows are
        // checked on their own below.
        assertEquals(
            listOf(PriceAlertUiModel.DirectionHeader("SVO – BER, 1 May"), PriceAlertUiModel.ActionButton),
            models.filter { it is PriceAlertUiModel.DirectionHeader || it is PriceAlertUiModel.ActionButton },
        )
        // Exactly one direction row must exist, and its price must be non-null (!! throws
        // otherwise) and above zero.
        assertTrue(models.filterIsInstance<PriceAlertUiModel.DirectionSubscription>().single().price!! > 0)
        val row = models.filterIsInstance<PriceAlertUiModel.TicketSubscription>().single()
        val flight = app.flightSearch.getSearchResult(sign).tickets.first { it.signature == ticket.sign }.allFlights[0]
        // The expected text is the first flight's local departure time, then a space, then its
        // origin code. LocalTime.toString drops zero seconds, so a 10:30 departure gives "10:30"
        // followed by the code.
        assertEquals("${flight.departureDateTime.toLocalTime()} ${flight.origin.iata.value}", row.segments.single().departure)

        home.handleAction(PriceAlertHomeAction.TicketDeletionTriggered(row.id))
        // The list must still be non-empty, which the direction rows ensure, and must hold no
        // ticket row.
        home.await { it.none { model -> model is PriceAlertUiModel.TicketSubscription } }
        // Also checks storage, so the deletion reached the repository and not only the UI.
        assertEquals(emptyList<Any>(), repository.getSubscribedTickets(params))
    }

    @Test
    fun `a ticket's subscription comes back as its flights, layover delay and search params`() {
        // `also { tickets() }` blocks until the results show tickets before the search result is
        // read. It then takes the first ticket whose first segment has exactly two flights, and
        // first throws if there is none.
        val ticket = app.flightSearch.also { tickets() }.getSearchResult(sign).tickets.first { it.segments[0].flights.size == 2 }
        repository.subscribe(params, ticket, 100)
        val subscription = repository.getTickets().single()
        assertEquals(ticket.signature.value, subscription.sign)
        // generateProposal rebuilds the ticket from the stored subscription; it must have one
        // segment.
        val flights = subscription.generateProposal().segments.single().flights
        assertEquals(ticket.allFlights.map { it.origin.iata.value to it.destination.iata.value }, flights.map { it.departure to it.arrival })
        // The second flight's delay must equal the duration of the first segment's only transfer,
        // the wait between its two flights.
        assertEquals(ticket.segments[0].transfers.single().duration, flights[1].delay)
        assertEquals(params, repository.getSearchParams(subscription))
    }

    @Test
    fun `legacy v1 params, hash, sightseeing layover, ticket tags and min price`() {
        assertEquals(params, params.toV1().toV2())
        // legacyHash must equal the MD5 of this fixed string.
        assertEquals(MD5.hash("210YSVO2BER22030-05-01"), params.legacyHash().value)

        val changes = AirportChangeLayoverChecker()
        val overnight = OvernightLayoverChecker()
        // The same AirportChangeLayoverChecker and OvernightLayoverChecker instances are shared by
        // the composed checkers.
        val checker = SightseeingLayoverChecker(changes, InconvenientLayoverChecker(changes, overnight), overnight, VisaRequiredLayoverChecker())
        // Every layover differs only in duration, so the sightseeing result depends on hours
        // alone.
        fun layover(hours: Long) = Layover("IST", "IST", "TR", LocalDateTime.of(2030, 5, 1, 8, 0), Duration.ofHours(hours), false, false, false)
        // With all other inputs equal, an 8-hour layover counts as sightseeing and a 6-hour one
        // does not.
        assertEquals(listOf(true, false), listOf(8L, 6L).map { checker.isSightseeing(layover(it), listOf(layover(it), layover(2)), "RU") })

        // The TypeToken captures ArrayList<TicketTag>, so the parser is registered for exactly
        // that generic type.
        val type = object : TypeToken<ArrayList<TicketTag>>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(type, TicketTagsListParser()).create()
        val tags = gson.fromJson<ArrayList<TicketTag>>("[\"night\", \" \", \"fast\"]", type)
        // The blank entry is gone after the round trip and the output has no spaces, so the parser
        // drops blank tags.
        assertEquals("[\"night\",\"fast\"]", gson.toJson(tags, type))

        val offers = listOf(30L, 10L, 20L).map { price -> Offer().apply { unifiedPrice = price } }
        // The offers are spread over two inner maps. The cheapest one, 10 in group "b", must win
        // over 30 in group "a", so the rule compares all groups. A null result fails through `?.`.
        assertEquals(10L, MinPriceRule.applyTo(mapOf("a" to mapOf("x" to offers[0]), "b" to mapOf("y" to offers[1], "z" to offers[2])))?.unifiedPrice)
    }
}
