package cyvatix.context.flights.ticket

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.travelpayouts.travel.sdk.AppComposition
import com.travelpayouts.travel.sdk.LauncherActivity
import com.travelpayouts.travel.sdk.TravelApp
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GatesFilterGroup
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.BankCardsChooserViewState
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.BankCardViewState
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.feature.proposals.viewstate.initialState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.GateViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PlaceholderViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PriceForCountPassengersViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ProposalsContentViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ShowMoreOffersViewState
import cyvatix.context.flights.ticket.feature.sharing.TicketSharingParams
import cyvatix.context.flights.ticket.feature.sharing.domain.model.TicketSharingSource
import cyvatix.context.flights.ticket.feature.sharing.presentation.mappers.TicketSharingUrlParams
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHint
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.BankCardsFilter
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.TicketFilters
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment.SegmentStep
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TechnicalStop
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.flights.ticket.shared.service.data.mapper.TicketBletMapper
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.ProposalSegment
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.TechnicalStop as LegacyTechnicalStop
import cyvatix.context.ticket.shared.service.ApiBletQuery
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GatesDowngradeAttachment
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.asyncresult.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TicketTest {

    private val app = RuntimeEnvironment.getApplication() as TravelApp
    private val composition = AppComposition(app)
    private val engine = composition.flightSearch
    private val part = composition.ticket
    /**
     * Waits only until the status is no longer Started, not until the search finishes, so the
     * fields below read the result as it stands at that moment.
     */
    private val sign = engine.searchApi.startSearch(StandInSearch.params, SearchSource(SearchSource.Feature.SEARCH_FORM)).also { sign ->
        engine.observeSearchStatus(sign).filter { it != SearchStatus.Started }.timeout(30, TimeUnit.SECONDS).blockingFirst()
    }
    /**
     * first throws if no ticket has exactly one segment of two flights.
     */
    private val oneStop = engine.getSearchResult(sign).tickets.first { it.segments.single().flights.size == 2 }
    private val hub = oneStop.segments.single().flights.first().destination.iata.value
    /**
     * sortedBy is stable, so gates whose prices are equal keep their proposal order.
     */
    private val gatesByPrice = oneStop.proposals.all.sortedBy { it.unifiedPrice }.map { it.gateId }

    private fun open(): Ticket {
        // blockingAwait returns once loading completes; the !! below throws if the repository
        // still holds no ticket.
        part.loadTicket(sign, oneStop.signature).blockingAwait()
        return part.ticketRepository.get(oneStop.signature).ticket()!!
    }

    @Test
    fun `the engine's ticket becomes the ticket model with its route, offers and drawer`() {
        val ticket = open()
        val steps = ticket.itinerary.single().steps
        assertEquals(listOf("SVO", hub), steps.filterIsInstance<SegmentStep.Flight>().map { it.origin.code })
        // Index 1 being a Transfer from the hub means the steps run Flight, Transfer, Flight.
        assertEquals(hub, (steps[1] as SegmentStep.Transfer).origin.iata.value)
        assertEquals(gatesByPrice, ticket.filteredOffers.map { it.gateInfo.id })
        assertEquals(ticket.filteredOffers.first(), ticket.mainOffer)
        // The drawer holds the two cheapest offers.
        assertEquals(gatesByPrice.take(2), ticket.drawerOffers.map { it.gateInfo.id })
        assertEquals(gatesByPrice, ticket.gates.map { it.id })
    }

    @Test
    fun `a segment's last transfer is hinted against the flight after it`() {
        val transfer = open().itinerary.single().steps[1] as SegmentStep.Transfer
        assertFalse(TextModel.Res(R.string.ticket_hint_airport_changing) in transfer.transferHints)
    }

    @Test
    fun `the ticket service answers the ticket's proposals and passengers, honouring the search's filters`() {
        // getTicket returns a function that is invoked at once; !! throws if it gives null.
        val blet = part.ticketBletRepository.getTicket(sign, oneStop.signature, TicketOfferType.MAIN)()!!
        assertEquals(gatesByPrice, blet.gates.map { it.id })
        assertEquals(Passengers(2, 1, 0), blet.searchParams.passengers)
        val withoutParams = ApiBletQuery.Ticket(oneStop.signature.value, null, emptyList(), emptyList())
        // A query with null search params maps to one passenger.
        assertEquals(Passengers(1, 0, 0), TicketBletMapper.TicketBlet(withoutParams)().searchParams.passengers)
        // The cheapest gate is unchecked after the first fetch, so only the second fetch must
        // leave it out.
        engine.filtersRepository.get(sign).findFilter(GatesFilterGroup::class.java)!!.childFilters
            .first { it.gate.id == gatesByPrice.first() }.isEnabled = false
        val filtered = part.ticketBletRepository.getTicket(sign, oneStop.signature, TicketOfferType.MAIN)()!!
        assertEquals(gatesByPrice.drop(1), filtered.gates.map { it.id })
    }

    @Test
    fun `the proposals show a placeholder until the drawer's offers arrive, then its gates`() {
        val ticket = open()
        val builder = part.proposalsViewStateBuilder(sign)
        // Each call builds from the initial state with the ticket wrapped as a successful result.
        fun items(ticket: Ticket) = (builder.build(initialState, Success(ticket)).content as ProposalsContentViewState.Items).items
        // With an empty drawer, a placeholder stands in for the gates and "show more" counts every
        // gate.
        assertEquals(
            listOf(PlaceholderViewState, PriceForCountPassengersViewState(3), ShowMoreOffersViewState(gatesByPrice.size)),
            items(ticket.copy(drawerOffers = emptyList())),
        )
        val items = items(ticket)
        assertEquals(ticket.drawerOffers, items.filterIsInstance<GateViewState>().map { it.offer })
        // Two drawer offers are shown as gate rows, so "show more" counts the rest,
        // gatesByPrice.size - 2.
        assertEquals(ShowMoreOffersViewState(gatesByPrice.size - 2), items.last())
    }

    @Test
    fun `the agencies list ranks the gates by price, or those with baggage only`() {
        val ticket = open()
        val builder = part.agenciesViewStateBuilder(sign, isBaggageFilterEnabled = false)
        val agencies = builder.build(ticket).blockingGet()
        assertEquals("Price for 3 passengers", agencies.pricePassengers)
        assertEquals(gatesByPrice, agencies.gates.map { it.gate.id })
        // Switches the same builder to baggage-only before building again.
        builder.setFilterOnlyWithBaggage(true)
        // The expected gates are the baggage-included offers, kept in filteredOffers price order.
        val withBaggage = ticket.filteredOffers.filter { it.baggage is TicketBaggage.Included }
        assertEquals(withBaggage.map { it.gateInfo.id }, builder.build(ticket).blockingGet().gates.map { it.gate.id })
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `unchecking the Russian card in the chooser leaves the offers that take a foreign one, and the service's offers follow the cards`() {
        val (activity, _) = screen()
        activity.openBankCardsChooser(oneStop.signature)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.requireViewById<RecyclerView>(R.id.bank_card_list)
        // Rows are read only once the list has attached children, since they appear after the
        // looper runs.
        fun rows(): List<CheckBox> {
            idleUntil { list.childCount > 0 }
            return list.children.filterIsInstance<CheckBox>().toList()
        }
        assertEquals(listOf("Foreign bank card", "Russian bank card"), rows().map { it.text.lines().first() })
        assertTrue(rows().all { it.isChecked })

        // Unchecking the second row, the Russian card, must exclude two card kinds at once.
        rows()[1].performClick()
        val ticket = part.ticketRepository.get(oneStop.signature)
        assertEquals(listOf(BankCard.RU_CARD, BankCard.RU_MIR), ticket.filters.bankCardsFilter!!.excludedBankCards)
        // Sorting by id makes the check independent of offer order: gates 20 and 21 remain.
        assertEquals(listOf(GateId("20"), GateId("21")), ticket.ticket()!!.filteredOffers.map { it.gateInfo.id }.sortedBy { it.value })
        val chooser = part.bankCardsChooserViewStateBuilder(BankCardsChooserViewState(), part.getBankCardsState(oneStop.signature)())
        // The chooser built from the repository's bank-card state must show the first card checked
        // and the second unchecked.
        assertEquals(listOf(true, false), chooser.items.filterIsInstance<BankCardViewState>().map { it.isChecked })

        // A filter holding only WW_CARD leaves a single drawer offer, gate 20.
        part.updateTicket(oneStop.signature, TicketOfferType.MAIN, TicketFilters(bankCardsFilter = BankCardsFilter(listOf(BankCard.WW_CARD))))
        assertEquals(listOf(GateId("20")), part.ticketRepository.get(oneStop.signature).ticket()!!.drawerOffers.map { it.gateInfo.id })
    }

    @Test
    fun `the cheapest offer of a downgraded gate, with baggage when baggage is selected`() {
        val offers = open().filteredOffers
        // Returns null before the A/B attachment names any gates.
        assertNull(part.getCheapestDowngradedOffer(offers, isBaggageSelected = false))
        composition.abTestRepository.set(GatesDowngradeAttachment, mapOf("gatesId" to "[20,21]", "isSortTicketsConsideringDowngrade" to "true"))
        assertEquals(GateId("20"), part.getCheapestDowngradedOffer(offers, isBaggageSelected = false)!!.gateInfo.id)
        // With baggage selected, the cheapest downgraded offer comes from a different gate.
        assertEquals(GateId("21"), part.getCheapestDowngradedOffer(offers, isBaggageSelected = true)!!.gateInfo.id)
    }

    @Test
    fun `the sharing link lists each flight's origin`() {
        val params = TicketSharingUrlParams(TicketSharingParams(open(), engine.getSearchParams(sign), null, TicketSharingSource.Button))
        assertEquals(listOf("SVO", hub), params.segments.single().origins)
    }

    @Test
    fun `a legacy ticket's airports, technical stops and layover hints`() {
        val time = ZonedDateTime.of(2030, 5, 1, 6, 0, 0, 0, ZoneOffset.UTC)
        val flights = listOf(
            Flight("SVO", "IST", time, time, "SU", "1").apply { departureCountry = "RU"; technicalStops = listOf(LegacyTechnicalStop("LED")) },
            Flight("SAW", "BER", time, time, "TK", "2").apply { departureCountry = "TR" },
        )
        // An arrival at IST and a departure from SAW with a 3-hour layover should yield only the
        // airport-changing hint.
        val change = Layover("IST", "SAW", "TR", LocalDateTime.of(2030, 5, 1, 10, 0), Duration.ofHours(3), false, true, false)
        val ticket = legacyTicket(flights, change)
        val hints = part.layoverHintInteractor
        assertEquals(listOf(LayoverHint.AirportChangingLayoverHint("IST", "SAW")), hints.getHintsForLayover(ticket, flights[0], change, flights[1]))
        // The same airport at both ends and 8 hours give the sightseeing hint alone.
        val long = change.copy(departureAirport = "IST", duration = Duration.ofHours(8), isRecheckBaggage = false)
        val sightseeing = legacyTicket(flights, long)
        assertEquals(listOf(LayoverHint.SightseeingLayoverHint), hints.getHintsForLayover(sightseeing, flights[0], long, flights[1]))

        val airports = part.fetchAirports(ticket)
        assertEquals(setOf("SVO", "IST", "SAW", "BER"), airports.keys)
        // Airports come out in flight order: each origin then destination, across both flights.
        assertEquals(listOf("SVO", "IST", "SAW", "BER"), part.airportsExtractor(ticket, airports).map { it.iata.value })
        assertEquals(listOf(TechnicalStop("LED", "Saint Petersburg")), part.technicalStopsRepository.getStops(flights[0]))
    }

    /**
     * Wraps the flights and the one layover into a single-segment legacy proposal.
     */
    private fun legacyTicket(flights: List<Flight>, layover: Layover) = Proposal().apply {
        segments = listOf(ProposalSegment().apply { this.flights = flights; layovers = listOf(layover) })
    }

    private fun screen(): Pair<LauncherActivity, List<View>> {
        app.dependenciesProvider.add(part)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.openTicket(sign, oneStop.signature)
        shadowOf(Looper.getMainLooper()).idle()
        val proposals = activity.requireViewById<RecyclerView>(R.id.ticket_proposals)
        // Waits until at least one proposal row's action button is shown and the itinerary has
        // more than three rows. Only then is the ticket-shown event expected in the log.
        idleUntil { proposals.children.any { it.requireViewById<Button>(R.id.ticket_row_action).isShown } }
        idleUntil { activity.requireViewById<RecyclerView>(R.id.ticket_itinerary).childCount > 3 }
        assertTrue(events().any { it.startsWith("TicketInfoShowedEvent") })
        return activity to proposals.children.toList()
    }

    /**
     * Checks up to 500 times. Each failed check idles the main looper and sleeps 10 ms, so the
     * wait is capped at about five seconds plus the idling itself. The final assert fails if the
     * condition never became true.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) { if (!done()) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(10) } }
        assertTrue(done())
    }

    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `buying an offer sends the booking redirect and opens the gate's link`() {
        val (activity, rows) = screen()
        // Clicks the first row whose action button is shown. The test expects it to be the
        // cheapest gate, whose link and gate id are checked below.
        rows.map { it.requireViewById<Button>(R.id.ticket_row_action) }.first { it.isShown }.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(part.ticketRepository.get(oneStop.signature).ticket()!!.drawerOffers.first().gateInfo.link, intent.dataString)
        assertTrue(events().any { it.startsWith("BookingRedirectStartedEvent") && "gate_id=${gatesByPrice.first().value}" in it })
        assertTrue(events().any { it.startsWith("begin_checkout") })

        rows.last().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val agencies = activity.requireViewById<RecyclerView>(R.id.agencies_list)
        // The agencies list must hold one row per gate plus one more.
        idleUntil { agencies.childCount == gatesByPrice.size + 1 }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun `sharing sends its event and hands the ticket's image and link to the share sheet`() {
        val (activity, _) = screen()
        activity.requireViewById<View>(R.id.ticket_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share sheet wraps the real share intent; !! throws if it is missing.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        // The shared text is parsed as a URI, and its signature query parameter must be the
        // ticket's signature.
        assertEquals(oneStop.signature.value, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("signature"))
        assertTrue(events().any { it.startsWith("TicketSharingClickedEvent") })
    }
}
