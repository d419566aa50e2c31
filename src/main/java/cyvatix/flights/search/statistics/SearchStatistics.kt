package cyvatix.flights.search.statistics

import cyvatix.flights.search.statistics.event.SearchEvent
import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsTracker

/**
 * Sends search events through the app's tracker, named after their class, with the search sign
 * and the event's data as params.
 */
class SearchStatistics(
    private val statisticsTracker: StatisticsTracker,
) {
    internal fun trackEvent(event: SearchEvent) {
        // The event is named after its class's simple name, so renaming the class renames the
        // event.
        statisticsTracker.trackEvent(
            StatisticsEvent(event.javaClass.simpleName, event.trackingSystems.toList()),
            mapOf<StatisticsParam, Any?>(StatisticsParam.CustomParam("search_sign") to event.searchSign) +
                event.data.mapKeys { StatisticsParam.CustomParam(it.key) },
        )
    }
}
