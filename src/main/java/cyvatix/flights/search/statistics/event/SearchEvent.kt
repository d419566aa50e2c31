package cyvatix.flights.search.statistics.event

import cyvatix.shared.statistics.api.TrackingSystemData

/**
 * A search analytics event: its payload [data] and the tracking systems it goes to, for the search
 * [searchSign].
 */
internal open class SearchEvent(
    val searchSign: String,
    val data: Map<String, Any?>,
    vararg val trackingSystems: TrackingSystemData,
)
