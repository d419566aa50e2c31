/*
 * Builds a search's marketing params. Origin, destination and departure come from the first
 * segment, and the return date from the second segment when there is one. It also adds the
 * passenger total and the lower-cased class. segments must not be empty, or first() throws.
 */
package cyvatix.flights.search.statistics.legacy

import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.statistics.api.StatisticsParam

fun SearchParams.toMarketingParams(region: String): Map<StatisticsParam, Any?> = mapOf(
    "origin" to segments.first().origin.value,
    "destination" to segments.first().destination.value,
    "departure_date" to segments.first().date.toString(),
    "return_date" to segments.getOrNull(1)?.date?.toString(),
    "passengers" to passengers.all,
    "trip_class" to tripClass.name.lowercase(),
    "region" to region,
).mapKeys { StatisticsParam.CustomParam(it.key) }
