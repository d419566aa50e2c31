/*
 * Prepares a search result's tickets before use by running them through a processing sequence
 * inside MutableSearchResult.mutate, then returns the same model. When search v3 is off, the
 * sequence holds a HiddenGatesProcessor built from the model and the hidden gate IDs taken from
 * the destination result. When v3 is on, no processor is added.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.result.processor

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.ProcessingSequence
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.asProcessingSequence
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.pre.HiddenGatesProcessor
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.usecase.IsBrandTicketFromSearchEnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase

internal class SearchResultPreProcessor(
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
    private val isBrandTicketFromSearchEnabled: IsBrandTicketFromSearchEnabledUseCase,
) {

    operator fun invoke(model: SearchResult, destination: SearchResult): SearchResult {
        MutableSearchResult.mutate(model) {
            // This runs on the model's own tickets list, not a copy.
            tickets
                .asProcessingSequence()
                .let { sequence ->
                    addHiddenGatesProcessor(
                        processingSequence = sequence,
                        model = model,
                        destination = destination,
                    )
                }
                .process()
        }

        return model
    }

    private fun addHiddenGatesProcessor(
        processingSequence: ProcessingSequence<Ticket>,
        model: SearchResult,
        destination: SearchResult,
    ): ProcessingSequence<Ticket> {
        // With v3 enabled the sequence is returned without processors, so process() has nothing to
        // apply.
        return if (!isSearchV3Enabled()) {
            processingSequence.addProcessor(
                HiddenGatesProcessor(model, getHiddenGateIds(destination)),
            )
        } else {
            processingSequence
        }
    }

    /**
     * With the brand-ticket flag on, the IDs come from the campaigns, one per campaign. Otherwise
     * they come from gates with hideProposals set: gates A (true) and B (false) give [A].
     */
    private fun getHiddenGateIds(searchResult: SearchResult): Collection<GateId> {
        return if (isBrandTicketFromSearchEnabled()) {
            searchResult.brandTicketCampaigns.map { campaign -> campaign.gateId }
        } else {
            searchResult.gates.values.mapNotNull { gate ->
                gate.id.takeIf { gate.hideProposals }
            }
        }
    }
}
