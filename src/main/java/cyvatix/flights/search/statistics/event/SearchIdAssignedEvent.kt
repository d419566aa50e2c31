/*
 * Builds a search event for a sign that records its source feature, search tags and expected
 * price, and reports it to Snowplow as action id_assigned, category search, label search.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.tags.SearchTag
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.flights.search.statistics.model.ExpectedPrice
import cyvatix.shared.statistics.api.TrackingSystemData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SearchIdAssignedEvent(
    searchSign: SearchSign,
    source: SearchSource,
    searchTags: List<SearchTag>,
    expectedPrice: ExpectedPrice?,
) : SearchEvent(
    searchSign = searchSign,
    data = mapOf(
        "source" to source.feature.name,
        "search_tags" to searchTags.joinToString { it.name },
        "expected_price" to expectedPrice?.let { Json.encodeToString(it) },
    ),
    trackingSystems = arrayOf(
        TrackingSystemData.Snowplow(
            action = "id_assigned",
            category = "search",
            label = "search",
        ),
    ),
)
