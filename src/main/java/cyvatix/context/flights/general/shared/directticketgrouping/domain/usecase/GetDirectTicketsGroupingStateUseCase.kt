/*
 * Decides, from a search result alone, which grouping state applies.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsGroupingState
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult

interface GetDirectTicketsGroupingStateUseCase {
    /**
     * Always returns a state; DISABLED is one of the possible answers.
     */
    operator fun invoke(searchResult: SearchResult): DirectTicketsGroupingState
}
