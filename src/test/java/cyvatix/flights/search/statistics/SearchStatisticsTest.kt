/*
 * Runs one search through the shared fixture and checks, in Robolectric's captured log under the
 * Analytics tag, what the search's statistics events carry. Each event line is read back with
 * logged, which matches on the event name and on this search's sign, so lines logged for other
 * searches are ignored.
 */
package cyvatix.flights.search.statistics

import cyvatix.flights.search.SearchHelpersFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchStatisticsTest {

    private val fixture = SearchHelpersFixture()
    private val sign = fixture.search()

    /**
     * Expects exactly one matching line, because single throws if this sign's event was logged
     * twice or not at all. The space after the event name stops the name from matching a longer
     * event name that starts the same way.
     */
    private fun logged(event: String): String =
        ShadowLog.getLogsForTag("Analytics").map { it.msg }.single { it.startsWith("$event ") && "search_sign=$sign" in it }

    @Test
    fun `a search's start, id, first tickets and finish reach the analytics stand-in with their payload`() {
        val result = fixture.flightSearch.getSearchResult(sign)

        assertTrue(logged("SearchStartedEvent").contains("search_type=one_way, source=SEARCH_FORM, currency=usd"))
        assertTrue(logged("SearchStartedEvent").contains("Snowplow(action=started, category=search, label=search)"))
        assertTrue(logged("SearchIdAssignedEvent").contains("source=SEARCH_FORM"))
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("SearchFirstTicketsArrivedEvent ") })
        val finished = logged("SearchFinishedEvent")
        assertTrue(finished, finished.contains("tickets=${result.tickets.size}, direct_tickets=${result.tickets.count { it.isDirect }}"))
        // The cheapest ticket is the one with the lowest unified price, and the payload must name
        // it by its signature, not by its price.
        assertTrue(finished, finished.contains("cheapest_ticket_signature=${result.tickets.minBy { it.proposals.price.unifiedPrice }.signature.value}"))
        assertTrue(finished, finished.contains("app=sdk"))
    }

    @Test
    fun `the cheapest baggage ticket is chosen and priced by its baggage proposal`() {
        val cheapest = fixture.flightSearch.getSearchResult(sign).tickets.mapNotNull { it.proposals.baggage }.minBy { it.unifiedPrice }

        val finished = logged("SearchFinishedEvent")
        // The regex captures only digits and dots, so the logged value must be exactly the text
        // forAll prints, not a formatted or rounded price.
        assertEquals(cheapest.unifiedPrice.forAll.toString(), Regex("cheapest_baggage_ticket_price=([0-9.]+)").find(finished)?.groupValues?.get(1))
    }
}
