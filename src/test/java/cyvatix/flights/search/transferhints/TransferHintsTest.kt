/*
 * Takes the first ticket with a transfer from a fixture search and checks which transfer hints the
 * helpers report when one factor changes at a time: the second flight's airport, its departure
 * time, or the tags on the transfer term. Each case copies the real second flight, so only one
 * factor differs from the baseline, and the baseline itself must give no hint.
 */
package cyvatix.flights.search.transferhints

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableFlight
import cyvatix.context.flights.general.shared.engine.model.TransferTerm
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.SearchHelpersFixture
import cyvatix.flights.search.transferhints.model.TransferHint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferHintsTest {

    @Test
    fun `an airport change, an overnight and a short transfer are found on tickets built for them`() {
        val fixture = SearchHelpersFixture()
        val ticket = fixture.flightSearch.getSearchResult(fixture.search()).tickets.first { !it.isDirect }
        val (first, second) = ticket.allFlights.map { it as MutableFlight }
        val transfer = ticket.allTransfers.single()
        // Every call shares the same first flight and the same transfer. Only the second flight
        // and the term's tags vary.
        fun hints(next: MutableFlight, tags: List<TransferTag> = emptyList()) =
            fixture.helpers.getTransferHints(firstFlight = first, transfer = transfer, transferTerm = TransferTerm(tags), secondFlight = next)

        assertEquals(emptyList<TransferHint>(), hints(second))
        // The second flight takes the first flight's origin, so on this ticket it no longer leaves
        // from where the first flight lands.
        assertEquals(listOf(TransferHint.AirportChanging), hints(second.copy(origin = first.origin)))
        // This is 07:00 on the day after the first flight lands, in the arrival's own zone, so the
        // wait runs through a night.
        val nextMorning = first.arrivalDateTime.toLocalDate().plusDays(1).atTime(7, 0).atZone(first.arrivalDateTime.zone)
        assertEquals(listOf(TransferHint.Overnight), hints(second.copy(departureDateTime = nextMorning)))
        // A departure 40 minutes after landing counts as a short transfer.
        assertEquals(listOf(TransferHint.Short), hints(second.copy(departureDateTime = first.arrivalDateTime.plusMinutes(40))))
        assertEquals(listOf(TransferHint.Sightseeing), hints(second, listOf(TransferTag.Sightseeing)))
        // With both VisaRequired and Long on the term, only the visa hint comes out.
        assertEquals(listOf(TransferHint.VisaRequired), hints(second, listOf(TransferTag.VisaRequired, TransferTag.Long)))
        val detector = fixture.helpers.convenientTransferDetector
        // A single stop with no tags counts as comfortable. One tagged Short does not.
        assertTrue(detector.hasComfortableStop(listOf(emptyList())))
        assertFalse(detector.hasComfortableStop(listOf(listOf(TransferTag.Short))))
    }
}
