/*
 * Exercises the results screen's extra rows through a fresh AppComposition: the AdMob banner row,
 * the brand ticket and its tracking pixel, the direct-ticket grouping schedule, and the
 * metropolitan switch that swaps a city-wide result for one airport and back.
 */
package com.travelpayouts.travel.sdk

import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.admanager.AdManagerAdView
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.ads.BrandTicketPlacement
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState
import cyvatix.context.flights.general.shared.engine.model.filters.state.SegmentsFilterState
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.results.feature.results.presentation.ResultsViewModel
import cyvatix.context.flights.results.feature.results.presentation.feature.waitForTickets
import cyvatix.context.flights.results.feature.results.presentation.viewstate.items.ResultsContentViewState
import cyvatix.context.flights.results.feature.results.ui.adapter.items.AdMobBannerItem
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.context.flights.results.shared.banner.ui.widget.AdMobBannerView
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ItemViewState.ScheduleItemViewState
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ItemViewState.ScheduleViewState
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeItem
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.context.flights.results.shared.results.presentation.viewstate.items.BrandTicketPreviewViewState
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.shared.ads.core.domain.entity.GooglePlacement
import cyvatix.shared.places.LocationIata
import cyvatix.shared.places.LocationType
import daldedex.volspaschers.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import ru.cyvatix.abtests.DirectTicketsSchedule
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The results list's extra rows as the composition root builds them, on the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsAdsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val composition = AppComposition(app)
    private val engine = composition.flightSearch
    private val ads = composition.resultsAds
    private val source = SearchSource(SearchSource.Feature.SEARCH_FORM)

    /**
     * Waits only for any status after Started, within 30 seconds, and hands the sign back for
     * chaining.
     */
    private fun awaitEnd(sign: SearchSign): SearchSign = sign.also {
        engine.observeSearchStatus(sign).filter { it != SearchStatus.Started }.timeout(30, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun `the banner row binds once, requests once and shows the loaded stand-in banner`() {
        // Inflated against a throwaway FrameLayout so its layout params resolve, without attaching
        // it.
        val view = LayoutInflater.from(app).inflate(R.layout.item_result_banner_ad_mob, FrameLayout(app), false) as AdMobBannerView
        var requested = 0
        val item = AdMobBannerItem(
            AdMobBannerViewState(isDebug = true),
            object : AdMobBannerItem.AdMobListener {
                override fun onRequested() {
                    requested++
                }
            },
        )
        val holder = item.createViewHolder(view)
        // Attaching twice must request once and add a single banner child.
        repeat(2) { item.onViewAttachedToWindow(holder) }

        assertEquals(1, requested)
        val banner = view.getChildAt(0) as AdManagerAdView
        assertEquals(1, view.childCount)
        // The debug state selects the test banner unit id from resources.
        assertEquals(app.getString(R.string.google_ad_test_banner), banner.adUnitId)
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        // Measured at 1080 px wide, the banner is 50 dp tall; at density 1.0 that is 50 px.
        assertEquals((50 * app.resources.displayMetrics.density).toInt(), banner.measuredHeight)
    }

    @Test
    fun `the brand ticket is the cheapest of the advertised gate and airline, and its pixel is salted`() {
        // The search is not awaited, so the brand fetch and the brand ticket stream start while it
        // runs.
        val sign = engine.searchApi.startSearch(StandInSearch.params, source)
        val fetching = ads.fetchBrandTicketData(sign, source, null).test()
        val brandTicket = ads.observeBrandTicket(sign).timeout(30, TimeUnit.SECONDS).blockingFirst()
        awaitEnd(sign)

        // The getter returns a function invoked at once; either !! fails the test when no
        // advertisement exists.
        val ad = ads.getBrandTicketData(sign, GooglePlacement.BrandTicket)()!!.advertisement!!.typedParams
        // Candidates are hidden-gate tickets whose every flight is run by the advertised airline.
        val airlineTickets = engine.getFilteredSearchResult(sign).hiddenGatesTickets
            .filter { ticket -> ticket.allFlights.all { it.carrier.code.value == ad.airlineIata } }
        // The brand ticket must be flown wholly by the advertised airline, sold only through the
        // advertised gate, and priced at the candidates' minimum.
        assertTrue(brandTicket.allFlights.all { it.carrier.code.value == ad.airlineIata })
        assertTrue(brandTicket.proposals.all.all { ad.gateId in it.gateId })
        assertEquals(airlineTickets.minOf { it.proposals.main.unifiedPrice }, brandTicket.proposals.main.unifiedPrice)
        // Exactly two ad-request events must have been logged by now.
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("AdRequestedEvent") })
        fetching.assertNoErrors()

        ads.trackPixelUrlFromSearch(sign, BrandTicketPlacement.TOP).blockingAwait()
        val pixel = ShadowLog.getLogsForTag("Pixel").single().msg
        // The logged pixel URL must carry the advertised gate id, followed by an rnd parameter of
        // digits.
        assertTrue(pixel, pixel.matches(Regex("""https://pixel\.example/brand-ticket\?gate=${ad.gateId}&rnd=\d+""")))
        val result = engine.getSearchResult(sign) as MutableSearchResult
        // Campaign URLs are rewritten on the mutable result to end in percent-escaped text.
        result.brandTicketCampaigns = result.brandTicketCampaigns.map { it.copy(pixelUrl = "${it.pixelUrl}&to=a%26b%3Dc") }
        ads.trackPixelUrlFromSearch(sign, BrandTicketPlacement.TOP).blockingAwait()
        val encoded = ShadowLog.getLogsForTag("Pixel").last().msg
        // The escapes must come out unchanged, with rnd appended after them.
        assertTrue(encoded, encoded.contains("&to=a%26b%3Dc&rnd="))
    }

    @Test
    fun `direct tickets grouping names each carrier and pairs its departures and returns by position`() {
        // The experiment is set before the search so the grouping is built for it.
        composition.abTestRepository.set(DirectTicketsSchedule, DirectTicketsSchedule.DirectTicketsScheduleState.DIRECTS_ONLY)
        val outbound = StandInSearch.params.segments.single()
        // The return leg swaps origin and destination on a later date, making a round trip.
        val back = outbound.copy(date = LocalDate.of(2030, 5, 8), origin = outbound.destination, destination = outbound.origin)
        val sign = awaitEnd(engine.searchApi.startSearch(StandInSearch.params.copy(segments = listOf(outbound, back)), source))

        // The cast fails the test if any grouping item is not a schedule item.
        val items = ads.getDirectTicketsGroupingViewState(sign)!!.items.map { it as ScheduleItemViewState }
        // The set of carrier names must be exactly these four.
        assertEquals(setOf("Aeroflot", "Pobeda", "Lufthansa", "Turkish Airlines"), items.map { it.carrier }.toSet())
        val times = listOf("07:00", "13:00", "19:00").map { ScheduleViewState(it, it) }
        // Each carrier's schedule lists the same three times, each entry pairing a departure with
        // the return at the same position.
        assertTrue(items.all { it.schedule == times })
    }

    @Test
    fun `an airport search's metropolitan results offer its airports, and the swap asks for theirs clearing airport filters, prices the delta and renews the brand ticket`() {
        val fromIstanbul = StandInSearch.params.segments.single().copy(origin = LocationIata("IST"))
        // Leaving from IST keeps the shared destination, which the switch text later shows as BER.
        val sign = awaitEnd(engine.searchApi.startSearch(StandInSearch.params.copy(segments = listOf(fromIstanbul)), source))
        val viewModel = ResultsViewModel(sign, composition.results)
        // Each content emission is reduced to the signs of its brand-ticket preview rows.
        val rows = viewModel.state.map { it.content }.ofType(ResultsContentViewState.Items::class.java)
            .map { items -> items.items.filterIsInstance<BrandTicketPreviewViewState>().map { it.sign } }
        // single() requires exactly one brand preview once any appears; its sign is kept for the
        // swap back.
        val brand = rows.filter { it.isNotEmpty() }.timeout(30, TimeUnit.SECONDS).blockingFirst().single()
        val later = PublishSubject.create<Int>()
        // With tickets already on screen, waitForTickets must pass both later values through in
        // order.
        val passed = later.waitForTickets(viewModel.state).test()
        later.onNext(1)
        later.onNext(2)
        passed.assertValues(1, 2)
        val airports = SegmentsFilterState(originAirports = setOf(LocationIata("IST")), departureTime = emptyList())
        // The origin-airport filter is applied before reading the switch state.
        engine.updateSearchResults(sign) { it.copy(filterState = FiltersState(segments = listOf(airports))) }
        val state = ads.getMetropolitanSwitchModeViewState(sign)!!
        // Offered back to the metropolis, with the IST to BER pair for the label.
        assertEquals(MetropolitanSwitchModeViewState.SearchByMetropolis(listOf("IST" to "BER")), state)

        val view = LayoutInflater.from(app).inflate(R.layout.item_metropolitan_switch_mode, FrameLayout(app), false)
        val item = MetropolitanSwitchModeItem(state) { viewModel.onMetropolitanSwitchClick() }
        item.bind(item.createViewHolder(view), 0)
        // The label joins the pair with an en dash.
        assertEquals("Go back to IST\u2013BER", view.requireViewById<TextView>(R.id.tvIatas).text.toString())
        fun origins(result: SearchResult) = result.tickets.map { it.segments.first().flights.first().origin.iata.value }.toSet()
        // Before the swap, tickets leave from both IST and SAW.
        assertEquals(setOf("IST", "SAW"), origins(engine.searchRepository.results.get(sign)))
        view.performClick()
        val params = engine.searchRepository.resultParams.get(sign)
        assertTrue(params.searchByAirport)
        // The swap turns on airport search and leaves the segment filter equal to one built with
        // only an empty departure-time list.
        assertEquals(listOf(SegmentsFilterState(departureTime = emptyList())), params.filterState!!.segments)
        // Waits until the stored results leave only from IST.
        engine.searchRepository.results.observe(sign).filter { origins(it) == setOf("IST") }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        val refetch = ads.fetchBrandTicketData(sign, source, null).test()
        // The reverse offer prices the difference as a dollar amount in whole units with comma
        // grouping and no leading zero.
        val delta = (ads.getMetropolitanSwitchModeViewState(sign) as MetropolitanSwitchModeViewState.SearchByAirport).formattedPriceDelta
        assertTrue(delta, delta.matches(Regex("\\$[1-9][0-9,]*")))
        // debounce lets the rows settle for 500 ms, after which no brand preview may remain.
        assertEquals(emptyList<TicketSign>(), rows.debounce(500, TimeUnit.MILLISECONDS).timeout(30, TimeUnit.SECONDS).blockingFirst())
        refetch.assertNoErrors()
        // Clicking again swaps back; the same brand ticket returns and is among the hidden-gate
        // tickets.
        view.performClick()
        assertEquals(listOf(brand), rows.filter { it.isNotEmpty() }.timeout(30, TimeUnit.SECONDS).blockingFirst())
        assertTrue(engine.getSearchResult(sign).hiddenGatesTickets.any { it.signature == brand })

        val cities = Segment(LocalDate.of(2030, 5, 1), LocationIata("MOW"), LocationType.CITY, LocationIata("BER"), LocationType.CITY)
        val citySign = engine.searchApi.startSearch(SearchParams(listOf(cities), StandInSearch.params.passengers, StandInSearch.params.tripClass), source)
        // A search between two cities gets no switch state, checked right after start without
        // waiting.
        assertNull(ads.getMetropolitanSwitchModeViewState(citySign))
    }
}
