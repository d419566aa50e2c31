/*
 * Checks that gate-downgrade options exist only once the GatesDowngradeAttachment AB test is set,
 * and that sorting with the comparator puts the listed gates' proposals after the others.
 */
package cyvatix.flights.search.gatesdowngrade.v2.mapper

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.flights.search.SearchHelpersFixture
import cyvatix.flights.search.gatesdowngrade.v2.comparator.GatesDowngradeProposalComparator
import cyvatix.flights.search.gatesdowngrade.v2.model.DowngradeOptions
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GatesDowngradeAttachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DowngradeOptionsMapperTest {

    @Test
    fun `the remote attachment gives downgrade options that put the downgraded gates' proposals last`() {
        val fixture = SearchHelpersFixture()
        assertNull(fixture.helpers.getGatesDowngradeOptions())
        // Gate ids come as one bracketed string, and "TRUE" in capitals still reads as true.
        fixture.abTests.set(GatesDowngradeAttachment, mapOf("gatesId" to "[20,21]", "isSortTicketsConsideringDowngrade" to "TRUE"))
        val options = fixture.helpers.getGatesDowngradeOptions()

        assertEquals(DowngradeOptions(listOf(GateId("20"), GateId("21")), true), options)
        val proposals = fixture.flightSearch.getSearchResult(fixture.search()).tickets.first().proposals.all
        val (downgraded, others) = proposals.partition { it.gateId in options!!.gatesIds }
        // partition keeps order and sortedWith is stable, so each group must also keep its
        // original order.
        assertEquals(others + downgraded, proposals.sortedWith(GatesDowngradeProposalComparator(options!!)))
    }
}
