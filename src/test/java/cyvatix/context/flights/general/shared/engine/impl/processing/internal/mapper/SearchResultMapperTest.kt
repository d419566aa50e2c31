/*
 * Drives the service from StandInSearch directly: it starts a search, sends one results request
 * from timestamp 0 and maps that answer's single chunk. SearchResultFactory turns the start
 * response into an initial result that carries the places, and SearchResultMapper turns the chunk
 * into tickets. The checks confirm that the connecting ticket's flights, transfer and proposal
 * terms agree with each other.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.UniqueStringGenerator
import cyvatix.context.flights.general.shared.engine.impl.processing.result.SearchResultFactory
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CopyTicketUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CreateFilteredSearchResultUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.GetResultRequestMapper
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.request.SearchParamsDtoMapper
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import cyvatix.shared.places.LocationIata
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Duration

class SearchResultMapperTest {

    @Test
    fun `a start response gives the places and a results chunk gives tickets of flights, transfers and terms`() {
        val service = StandInSearch.service()
        val start = service.start(SearchParamsDtoMapper.map(StandInSearch.params))
        // single() fails unless the first answer carries exactly one chunk.
        val chunk = service.getResults(GetResultRequestMapper.map(SearchResultParams(), start.searchId, 0)).chunks.single()
        val factory = SearchResultFactory(UniqueStringGenerator(), CreateFilteredSearchResultUseCaseImpl(CopyTicketUseCaseImpl(ProposalSelector())))

        val initial = factory.create("sign", start, "en")
        // The mapper gets the chunk, the sign, the language, the paid passenger count and the
        // currency, but not the initial result.
        val result = SearchResultMapper.map(chunk, "sign", "en", StandInSearch.params.passengers.paid, "usd")

        assertEquals("Sheremetyevo", initial.airports.getValue(LocationIata("SVO")).name.default)
        assertEquals(chunk.tickets.map { it.signature }, result.tickets.map { it.signature.value })
        // single on !isDirect requires exactly one connecting ticket, with one segment of two
        // flights.
        val segment = result.tickets.single { !it.isDirect }.segments.single()
        val (first, second) = segment.flights
        val transfer = segment.transfers.single()
        assertEquals(listOf("SVO", "FRA", "FRA", "BER"), listOf(first.origin, first.destination, second.origin, second.destination).map { it.iata.value })
        // A transfer runs from the first flight's destination to the second flight's origin, both
        // FRA here, and lasts from that arrival to the next departure.
        assertEquals(listOf(first.destination, second.origin), listOf(transfer.origin, transfer.destination))
        assertEquals(Duration.between(first.arrivalDateTime, second.departureDateTime), transfer.duration)
        val proposal = result.tickets.single { !it.isDirect }.proposals.all.first()
        // Flight terms are keyed by flight signature, one entry per flight, and each term's
        // marketing carrier is that flight's carrier.
        assertEquals(setOf(first.signature, second.signature), proposal.flightTerms.keys)
        assertEquals(first.carrier, proposal.flightTerms.getValue(first.signature).marketingCarrier)
        // transferTerms holds one list per segment, so [1] means one segment with one transfer
        // term.
        assertEquals(listOf(1), proposal.transferTerms.map { it.size })
    }
}
