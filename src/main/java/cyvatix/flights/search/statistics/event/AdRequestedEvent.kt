/*
 * The ad request event, sent to Snowplow with category "advertisement", action "requested" and
 * label "brand_ticket". Placement and type go in lower case, e.g. TOP becomes "top".
 */
package cyvatix.flights.search.statistics.event

import cyvatix.flights.search.statistics.model.PlacementStatistics
import cyvatix.flights.search.statistics.model.TypeStatistics
import cyvatix.shared.statistics.api.TrackingSystemData

internal class AdRequestedEvent(
    searchSign: String,
    placement: PlacementStatistics,
    type: TypeStatistics,
    exploreId: String,
) : SearchEvent(
    searchSign,
    mapOf(
        "placement" to placement.name.lowercase(),
        "type" to type.name.lowercase(),
        "explore_id" to exploreId,
    ),
    TrackingSystemData.Snowplow(
        action = "requested",
        category = "advertisement",
        label = "brand_ticket",
    ),
)
