/*
 * Runs the proposal processors over every ticket in a search result, then applies badges, and
 * changes the given model in place before returning it. Tickets from the brand, regular, soft and
 * hidden-gate collections, plus the two cheapest-ticket fields, are gathered into one list. The
 * cheapest ticket of each direct flight goes through the same two processors separately. The
 * search v3 flag then chooses between calculating client badges and extracting required tickets,
 * and advert badges are added last.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.result.processor

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.asProcessingSequence
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.AddAdvertBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.BaggageProposalProcessor
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.CalculateClientBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.ExtractRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.MainProposalProcessor
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.flights.search.shared.searchparams.SearchParams

internal class SearchResultPostProcessor(
    private val proposalSelector: ProposalSelector,
    private val calculateClientBadges: CalculateClientBadgesUseCase,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
    private val extractRequiredTickets: ExtractRequiredTicketsUseCase,
    private val addAdvertBadges: AddAdvertBadgesUseCase,
) {

    operator fun invoke(model: SearchResult, params: SearchParams): SearchResult {
        // Both sequences run MainProposalProcessor before BaggageProposalProcessor, and each gets
        // a new list, not the model's own collections.
        MutableSearchResult.mutate(model) {
            getAllTickets(this)
                .toMutableList()
                .asProcessingSequence()
                .addProcessor(MainProposalProcessor(proposalSelector))
                .addProcessor(BaggageProposalProcessor(proposalSelector))
                .process()
            directFlights
                .map { it.cheapestTicket }
                .toMutableList()
                .asProcessingSequence()
                .addProcessor(MainProposalProcessor(proposalSelector))
                .addProcessor(BaggageProposalProcessor(proposalSelector))
                .process()
        }
        // The flag is read twice; exactly one of the two steps runs only if both reads return the
        // same value.
        if (!isSearchV3Enabled()) {
            calculateClientBadges(model, params)
        }
        if (isSearchV3Enabled()) {
            extractRequiredTickets(model)
        }
        // Advert badges are added only to brand tickets and hidden-gate tickets, after the
        // proposal processors have already run on them.
        addAdvertBadges(model.brandTickets.values)
        addAdvertBadges(model.hiddenGatesTickets)
        return model
    }

    /**
     * A ticket held in several places is added once per place, and null cheapest fields are
     * dropped. For example, two regular tickets plus a null cheapestTicket give a list of two.
     */
    private fun getAllTickets(allTickets: SearchResult): List<Ticket> {
        return buildList {
            addAll(allTickets.brandTickets.values)
            addAll(allTickets.tickets)
            addAll(allTickets.softTickets)
            addAll(allTickets.hiddenGatesTickets)
            add(allTickets.cheapestTicket)
            add(allTickets.cheapestWithoutAirportPrecheck)
        }.filterNotNull()
    }
}
