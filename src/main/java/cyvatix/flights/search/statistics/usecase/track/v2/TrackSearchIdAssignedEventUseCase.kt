/*
 * Reports that a search sign was assigned, with the source read from the start params stored under
 * that same sign and no expected price.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.model.tags.SearchTag
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.SearchIdAssignedEvent

internal class TrackSearchIdAssignedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val getSearchStartParams: GetSearchStartParamsUseCase,
) {

    operator fun invoke(sign: String, searchTags: List<SearchTag>) {
        searchStatistics.trackEvent(
            SearchIdAssignedEvent(
                searchSign = sign,
                source = getSearchStartParams(sign).source,
                searchTags = searchTags,
                expectedPrice = null,
            ),
        )
    }
}
