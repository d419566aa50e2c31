/*
 * Reports a search-started event for a sign, built from the search type, start source, currency
 * and selected bank card types. These come from three lookups keyed by the same sign.
 */
package cyvatix.flights.search.statistics.usecase.track.v2

import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchConfigUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.event.SearchStartedEvent

import kotlinx.coroutines.runBlocking

internal class TrackSearchStartedEventUseCase(
    private val searchStatistics: SearchStatistics,
    private val getSearchParams: GetSearchParamsUseCase,
    private val getSearchStartParams: GetSearchStartParamsUseCase,
    private val getSearchConfig: GetSearchConfigUseCase
) {

    operator fun invoke(sign: String) {
        // Blocks the calling thread until the suspending config lookup finishes, because invoke is
        // not a suspend function.
        val config = runBlocking { getSearchConfig(sign) }
        // Card types are sent as null instead of an empty list when no bank cards are selected.
        searchStatistics.trackEvent(
            SearchStartedEvent(
                sign,
                getSearchParams(sign).searchType,
                getSearchStartParams(sign).source,
                config.currency,
                config.selectedBankCards
                    .map { it.type }
                    .takeIf { it.isNotEmpty() }
            )
        )
    }
}
