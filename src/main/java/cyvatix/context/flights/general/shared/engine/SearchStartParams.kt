/*
 * What a search was started with, stored under its sign.
 */
package cyvatix.context.flights.general.shared.engine

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.flights.search.shared.searchparams.SearchParams

data class SearchStartParams(
    val params: SearchParams,
    val source: SearchSource,
)
