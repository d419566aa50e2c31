/*
 * Looks up the required tickets stored under the result's search sign and collects their signs
 * into a set. It then keeps, in result order, the tickets whose signature is in that set as the
 * result's requiredTickets.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableSearchResult
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository

/**
 * Picks out the tickets the search must show first: those required for it (selected, opened,
 * subscribed).
 */
internal class ExtractRequiredTicketsUseCase(
    private val requiredTicketsRepository: RequiredTicketsRepository,
) {

    operator fun invoke(model: SearchResult) {
        // With no stored entry the set is empty and requiredTickets becomes empty; duplicate signs
        // collapse in the set.
        val signs = requiredTicketsRepository.getOrNull(model.searchSign).orEmpty().map { it.sign }.toSet()
        MutableSearchResult.mutate(model) {
            requiredTickets = tickets.filter { it.signature in signs }
        }
    }
}
