/*
 * Runs a search through SearchHelpersFixture and switches gate filters in its filters repository
 * to check the filtered result. Turning off gate 20 removes its proposals but keeps every ticket.
 * Leaving only gate 23 on keeps just the tickets that had a gate 23 proposal. The filtered result
 * is observed from the start, so its last emission can be compared with a direct read.
 */
package cyvatix.context.flights.general.shared.filters

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.GatesFilterGroup
import cyvatix.flights.search.SearchHelpersFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilteredSearchResultTest {

    @Test
    fun `disabling a gate removes its proposals and the tickets left without one`() {
        val fixture = SearchHelpersFixture()
        val sign = fixture.search()
        val search = fixture.flightSearch
        // The filter group is changed in place: later getFilteredSearchResult calls read the new
        // isEnabled flags without any call to apply them.
        val gates = checkNotNull(search.filtersRepository.get(sign).findFilter(GatesFilterGroup::class.java))
        val pureTickets = search.getSearchResult(sign).tickets
        val observed = search.observeFilteredSearchResult(sign).test()
        assertEquals(pureTickets.size, search.getFilteredSearchResult(sign).tickets.size)

        gates.childFilters.single { it.gate.id == GateId("20") }.isEnabled = false
        val filtered = search.getFilteredSearchResult(sign).tickets
        // Each ticket keeps the same place, and its main proposal is chosen again from the gates
        // that are still on.
        assertEquals(pureTickets.map { it.signature }, filtered.map { it.signature })
        assertTrue(filtered.flatMap { it.proposals.all }.none { it.gateId == GateId("20") })
        assertTrue(filtered.all { it.proposals.main.gateId != GateId("20") })

        gates.childFilters.filter { it.gate.id != GateId("23") }.forEach { it.isEnabled = false }
        // The expected list comes from the unfiltered tickets, in their order, that have any gate
        // 23 proposal.
        val withGate23 = pureTickets.filter { ticket -> ticket.proposals.all.any { it.gateId == GateId("23") } }
        assertEquals(withGate23.map { it.signature }, search.getFilteredSearchResult(sign).tickets.map { it.signature })
        // The observer's last value must equal a fresh read, so each filter change has to be
        // emitted.
        assertEquals(search.getFilteredSearchResult(sign), observed.values().last())
    }
}
