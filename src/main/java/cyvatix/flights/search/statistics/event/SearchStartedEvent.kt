/*
 * The analytics event for a started search, sent to Snowplow with category "search" and action
 * "started". It carries the search type in lower case (e.g. ROUND_TRIP becomes "round_trip"), the
 * source's feature name, the currency and the bank card types.
 */
package cyvatix.flights.search.statistics.event

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.flights.search.shared.searchparams.SearchType
import cyvatix.shared.statistics.api.TrackingSystemData

internal class SearchStartedEvent(
    searchSign: String,
    searchType: SearchType,
    source: SearchSource,
    currency: String,
    bankCardTypes: List<String>?,
) : SearchEvent(
    searchSign,
    mapOf(
        "search_type" to searchType.name.lowercase(),
        "source" to source.feature.name,
        "currency" to currency,
        "bank_card_types" to bankCardTypes,
    ),
    TrackingSystemData.Snowplow(
        action = "started",
        category = "search",
        label = "search",
    ),
)
