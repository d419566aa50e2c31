/*
 * Wraps the placement, type and explore id into an AdRequestedEvent and hands it to the search
 * statistics, passing the explore id as its raw value.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.explore.statistics.domain.entity.ExploreId
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.AdRequestedEvent
import cyvatix.flights.search.statistics.model.PlacementStatistics
import cyvatix.flights.search.statistics.model.TypeStatistics

class TrackAdRequestedEventUseCase(
    private val searchStatistics: SearchStatistics,
) {

    operator fun invoke(sign: String, placement: PlacementStatistics, type: TypeStatistics, exploreId: ExploreId) {
        searchStatistics.trackEvent(AdRequestedEvent(sign, placement, type, exploreId.value))
    }
}
