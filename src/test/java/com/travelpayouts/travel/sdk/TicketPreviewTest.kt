/*
 * Builds ticket previews and a results row from a real search run through AppComposition, and
 * checks what they show. JUnit makes a new instance for each test, so each test starts its own
 * search when its fields are set up. The lazy tickets property blocks only on first use and waits
 * for the first status other than Started before it reads the result. taggedTicket and preview
 * wrap that result: the first replaces transfer tags through Kotlin delegation, and the second
 * fixes the preview options so the tests vary only the ticket and the proposal.
 */
package com.travelpayouts.travel.sdk

import android.view.LayoutInflater
import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.model.Cashback
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.context.flights.results.shared.results.databinding.ItemTicketPreviewBinding
import cyvatix.context.flights.results.shared.results.domain.mapper.TicketSubscriptionState
import cyvatix.context.flights.results.shared.results.ui.TicketPreviewItem
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreviewConfig
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment.Layover.Transfer.Danger
import cyvatix.shared.price.Price
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Ticket previews of a search on the search server stand-in, as the composition root builds them.
 */
@RunWith(RobolectricTestRunner::class)
class TicketPreviewTest {

    private val app = RuntimeEnvironment.getApplication()
    private val composition = AppComposition(app)
    private val engine = composition.flightSearch
    private val previews = composition.resultsPreview
    private val passengers = StandInSearch.params.passengers
    /**
     * startSearch returns the sign that every later engine and preview call takes as its key; it
     * runs while the instance is built, before any test body.
     */
    private val sign = engine.searchApi.startSearch(StandInSearch.params, SearchSource(SearchSource.Feature.SEARCH_FORM))
    private val tickets by lazy {
        // The timeout makes blockingFirst throw after 30 seconds on a stalled search, so the test
        // fails instead of hanging.
        engine.observeSearchStatus(sign).filter { it != SearchStatus.Started }.timeout(30, TimeUnit.SECONDS).blockingFirst()
        engine.getSearchResult(sign).tickets
    }

    /** The first ticket with a transfer, its transfers tagged with every tag, last first. */
    private fun taggedTicket(): Ticket {
        // Two flights in the first segment means exactly one transfer there; first throws
        // NoSuchElementException if no ticket has one.
        val ticket = tickets.first { it.segments[0].flights.size == 2 }
        // Delegation keeps every other Ticket member, proposals included, and replaces only
        // segments. Reversing TransferTag.all makes the dangers checked later show an order of the
        // preview's own, not the input order.
        return object : Ticket by ticket {
            override val segments = ticket.segments.map { segment ->
                segment.copy(transfers = segment.transfers.map { object : Transfer by it { override val tags = TransferTag.all.reversed() } })
            }
        }
    }

    /**
     * The same flags, null and TicketPreviewConfig go into every call, so only ticket and proposal
     * differ between tests.
     */
    private fun preview(ticket: Ticket, proposal: Proposal) =
        previews.createTicketPreview(ticket, proposal, false, passengers, null, TicketPreviewConfig(true, false))

    @Test
    fun `a preview has the proposal's price, its segments and layovers with dangers in fixed order`() {
        val ticket = taggedTicket()
        val flights = ticket.segments[0].flights
        // The preview price is the proposal's unifiedPrice unchanged, and single() requires
        // exactly one preview segment for this one-way search.
        val segment = preview(ticket, ticket.proposals.main).let {
            assertEquals(ticket.proposals.main.unifiedPrice, it.price)
            it.segments.single()
        }
        assertEquals(listOf("SVO", "BER"), listOf(segment.origin.airport.value, segment.destination.airport.value))
        // The destination time comes from the second (last) flight's arrival, turned into a local
        // date-time.
        assertEquals(flights[1].arrivalDateTime.toLocalDateTime(), segment.destination.dateTime)
        val transfer = segment.layovers.single() as TicketSegment.Layover.Transfer
        assertEquals(flights[0].destination.city.name, transfer.cityName)
        assertEquals(Duration.ofHours(2), transfer.duration)
        // The tags went in reversed, so this list shows the order the preview itself imposes.
        assertEquals(listOf(Danger.VisaRequired, Danger.Sightseeing, Danger.AirportChange, Danger.Overnight), transfer.dangers)
    }

    @Test
    fun `the preview's cashback is the passed proposal's`() {
        val ticket = tickets.first()
        val cashback = Cashback(Price(12.0, "usd"))
        // Only cashback is overridden, on the last proposal rather than the main one, so a match
        // shows the preview reads cashback from the passed proposal.
        val proposal = object : Proposal by ticket.proposals.all.last() {
            override val cashback = cashback
        }
        assertEquals(cashback.amount, preview(ticket, proposal).cashbackAmount.amount)
    }

    @Test
    fun `a results row shows price, itinerary, informers, footnotes and the subscribe button`() {
        val ticket = taggedTicket()
        // This picks a carrier that is not the ticket's operating carrier, so the row must show
        // both a marketing code and an operated-by footnote.
        val seller = tickets.map { it.mainOperatingCarrier }.first { it != ticket.mainOperatingCarrier }
        val main = object : Proposal by ticket.proposals.main {
            // Each flight's terms are copied with only marketingCarrier changed.
            override val flightTerms = ticket.proposals.main.flightTerms.mapValues { it.value.copy(marketingCarrier = seller) }
        }
        // proposals.main returns the changed proposal, while proposals.all and the rest come from
        // the original ticket.
        val sold = object : Ticket by ticket {
            override val proposals = object : Ticket.Proposals by ticket.proposals {
                override val main = main
            }
        }
        // runBlocking calls the suspend status lookup for this one ticket; the pair's second value
        // feeds TicketSubscriptionState, whose label is checked at the end.
        val status = runBlocking { previews.getTicketsSubscriptionStatus(sign, listOf(ticket.signature)) }.single()
        val viewState = previews.ticketPreviewViewStateFactory.create(sold, passengers, TicketSubscriptionState(status.second), isSoft = false)

        val row = ItemTicketPreviewBinding.inflate(LayoutInflater.from(app), null, false)
        // Binding at position 0 with a no-op click handler fills the inflated views from the view
        // state.
        TicketPreviewItem(viewState) {}.bind(row, 0)
        // The price is dollars with thousands grouping and no decimals; for example, 1234.5 is
        // formatted as $1,235.
        assertEquals(String.format("$%,.0f", main.unifiedPrice.forAll), row.price.text.toString())
        val itinerary = row.itinerary.text.lines()
        // The itinerary runs one line per part: departure time and airport, a summary ending in
        // the transfer count, the marketing carrier code with its footnote mark, then the transfer
        // details.
        assertEquals("09:00 SVO", itinerary[0].substringBefore(" –"))
        assertEquals("1 transfer", itinerary[1].substringAfter(", "))
        // The trailing 1 is the footnote mark that the footnotes view explains with the operating
        // carrier's name.
        assertEquals("${seller.code.value} 1", itinerary[2])
        assertEquals(
            "Short transfer in Frankfurt, 2h 00m, Visa required, Time for sightseeing, Airport change, Overnight",
            itinerary[3],
        )
        assertEquals("Baggage for an extra charge with another agency", row.informers.text.toString())
        assertEquals("1 Operated by ${ticket.mainOperatingCarrier.name.default}", row.footnotes.text.toString())
        assertEquals("Subscribe to price", row.subscribe.text.toString())
    }
}
