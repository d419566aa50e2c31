/*
 * Maps the first results chunk straight into tickets and lets MainProposalProcessor pick each
 * ticket's main proposal. It then checks what the connecting ticket derives from its flights: the
 * flight and transfer lists, directness, carriers, the main flight, the total duration and each
 * proposal's minimum baggage.
 */
package cyvatix.context.flights.general.shared.engine.internal.modeldelegate

import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.SearchResultMapper
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.MainProposalProcessor
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.GetResultRequestMapper
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.request.SearchParamsDtoMapper
import cyvatix.context.flights.general.shared.engine.model.Baggage
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

class TicketDelegateTest {

    @Test
    fun `a one-stop ticket derives its flights, transfers, main flight, carriers and baggage`() {
        val service = StandInSearch.service()
        val start = service.start(SearchParamsDtoMapper.map(StandInSearch.params))
        val chunk = service.getResults(GetResultRequestMapper.map(SearchResultParams(), start.searchId, 0)).chunks.single()
        // 3 is passed in the place where SearchResultMapperTest passes passengers.paid for the
        // same search.
        val tickets = SearchResultMapper.map(chunk, "sign", "en", 3, "usd").tickets
        // The return value is not kept, so the effect checked later must land on the ticket
        // objects themselves.
        MainProposalProcessor(ProposalSelector()).process(tickets)

        val ticket = tickets.single { it.segments.single().flights.size == 2 }
        val (first, second) = ticket.segments.single().flights
        // The main flight is expected to be the longer of the two by flight time. With one carrier
        // on both flights, the operating and marketing carriers both equal that carrier.
        val longest = listOf(first, second).maxBy { Duration.between(it.departureDateTime, it.arrivalDateTime) }

        assertEquals(listOf(first, second), ticket.allFlights)
        assertEquals(ticket.segments.single().transfers, ticket.allTransfers)
        assertFalse(ticket.isDirect)
        assertTrue(ticket.isSingleCarrierPerSegment && ticket.isSingleCarrier)
        assertEquals(longest, ticket.calculateMainFlight())
        assertEquals(longest.carrier to longest.carrier, ticket.mainOperatingCarrier to ticket.mainMarketingCarrier)
        // The duration runs from the first departure to the last arrival, so it includes the
        // transfer time.
        assertEquals(Duration.between(first.departureDateTime, second.arrivalDateTime), ticket.duration)
        // Proposals split by hasBaggage: every one with baggage has Included(1, 23) as its
        // minimum, and every other one has NotIncluded.
        val (withBaggage, withoutBaggage) = ticket.proposals.all.partition { it.hasBaggage }
        assertEquals(setOf(Baggage.Included(1, 23)), withBaggage.map { it.minBaggage }.toSet())
        assertEquals(setOf(Baggage.NotIncluded), withoutBaggage.map { it.minBaggage }.toSet())
    }
}
