/*
 * Runs the full results pipeline the way a polling search does. It starts the search, builds an
 * initial result, then keeps asking for results from the last update timestamp and folds each
 * answer's chunks into the result until the service reports that it is finished. The processor is
 * built by hand from SearchResultFactory, a pre-processor and a post-processor that share one
 * ProposalSelector and one A/B test repository. The final result is checked for its ticket count,
 * each ticket's main and baggage proposals, the cheapest badge, and the tickets that are shown
 * only for gate 23.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.result.processor

import cyvatix.context.flights.general.shared.engine.StandInSearch
import cyvatix.context.flights.general.shared.engine.UniqueStringGenerator
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.AddAdvertBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.CalculateClientBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.ExtractRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.result.SearchResultFactory
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CopyTicketUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CreateFilteredSearchResultUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.GetResultRequestMapper
import cyvatix.context.flights.general.shared.engine.impl.service.mapper.request.SearchParamsDtoMapper
import cyvatix.context.flights.general.shared.engine.model.Badge
import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository
import cyvatix.context.flights.general.shared.engine.usecase.IsBrandTicketFromSearchEnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyvatix.abtests.InMemoryAbTestRepository

class SearchResultProcessorTest {

    @Test
    fun `processed results answers give merged tickets with main and baggage proposals, badges and hidden gates`() {
        // One repository backs both feature checks, so they read the same experiment state.
        val abTests = InMemoryAbTestRepository()
        val isV3 = IsSearchV3EnabledUseCase(abTests)
        val selector = ProposalSelector()
        val factory = SearchResultFactory(UniqueStringGenerator(), CreateFilteredSearchResultUseCaseImpl(CopyTicketUseCaseImpl(selector)))
        val postProcessor = SearchResultPostProcessor(
            selector, CalculateClientBadgesUseCase(), isV3, ExtractRequiredTicketsUseCase(RequiredTicketsRepository()), AddAdvertBadgesUseCase(),
        )
        val process = SearchResultProcessor(factory, SearchResultPreProcessor(isV3, IsBrandTicketFromSearchEnabledUseCase(abTests)), postProcessor, isV3)
        val service = StandInSearch.service()
        val start = service.start(SearchParamsDtoMapper.map(StandInSearch.params))
        var result = factory.create("sign", start, "en")
        var timestamp = 0L
        // The do-while sends at least one request. Each answer's lastUpdateTimestamp becomes the
        // next request's start, and each pass builds the new result from the previous one plus the
        // new chunks.
        do {
            val answer = service.getResults(GetResultRequestMapper.map(SearchResultParams(), start.searchId, timestamp))
            timestamp = answer.lastUpdateTimestamp
            result = process("sign", result, answer.chunks, SearchConfig(listOf("en"), "usd"), StandInSearch.params)
        } while (!answer.isFinished)

        // 35 is the ticket count after all answers for this search data are merged.
        assertEquals(35, result.tickets.size)
        result.tickets.forEach { ticket ->
            assertEquals(ticket.proposals.all.minBy { it.unifiedPrice }, ticket.proposals.main)
            assertEquals(ticket.proposals.all.filter { it.hasBaggage }.minBy { it.unifiedPrice }, ticket.proposals.baggage)
        }
        assertTrue(Badge.Client.Cheapest in result.tickets.minBy { it.proposals.main.unifiedPrice }.badges)
        assertTrue(result.hiddenGatesTickets.isNotEmpty())
        // Each hidden-gates ticket has proposals from gate 23 only and carries the Advert badge.
        result.hiddenGatesTickets.forEach { ticket ->
            assertEquals(setOf(GateId("23")), ticket.proposals.all.map { it.gateId }.toSet())
            assertTrue(Badge.Client.Advert in ticket.badges)
        }
        // !! fails the test if diff is null; the diff must list hidden-gates tickets as changed.
        assertTrue(result.diff!!.hiddenGatesTicketsDiff.isNotEmpty())
    }
}
