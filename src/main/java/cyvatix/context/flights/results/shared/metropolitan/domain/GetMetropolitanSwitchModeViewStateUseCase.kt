/*
 * Decides what the metropolitan switch row shows for a search. It checks in order whether the
 * search is an airport search, whether it is still running, and which mode the current result
 * params are in. Only in airport mode does it read the result's two cheapest prices to build the
 * formatted delta.
 */
package cyvatix.context.flights.results.shared.metropolitan.domain

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.IsAirportSearchUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.context.flights.results.shared.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.shared.formatter.numerical.PriceFormatter
import cyvatix.shared.price.Price
import cyvatix.shared.price.domain.entity.CurrencyCode

class GetMetropolitanSwitchModeViewStateUseCase(
    private val searchRepository: SearchRepository,
    private val getSearchParams: GetSearchParamsUseCase,
    private val isAirportSearch: IsAirportSearchUseCase,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val getSearchResult: GetSearchResultUseCase,
    private val priceFormatter: PriceFormatter,
) {

    /**
     * Null for a search of cities only, which has no airports to switch to, and for airport-only
     * results whose cheapest tickets aren't known yet. By airport, the delta is the cheapest
     * ticket's price less the cheapest one's of the whole metropolitan areas.
     */
    operator fun invoke(searchSign: SearchSign): MetropolitanSwitchModeViewState? {
        // Params are read once, for the airport check and for the segment pairs.
        val searchParams = getSearchParams(searchSign)
        if (!isAirportSearch(searchParams)) return null
        // Checked before the mode, so a running search shows Loading in either mode.
        if (getSearchStatus(searchSign) == SearchStatus.Started) return MetropolitanSwitchModeViewState.Loading
        // searchByAirport false means metropolitan results are showing. The row then lists each
        // segment's origin and destination values as pairs.
        if (!searchRepository.resultParams.get(searchSign).searchByAirport) {
            return MetropolitanSwitchModeViewState.SearchByMetropolis(
                searchParams.segments.map { it.origin.value to it.destination.value },
            )
        }
        // A finished airport-mode search can still hide the row here when either cheapest price is
        // missing.
        val delta = getSearchResult(searchSign).priceDelta() ?: return null
        return MetropolitanSwitchModeViewState.SearchByAirport(
            priceFormatter.format(delta.forAll, CurrencyCode.from(delta.currency)),
        )
    }

    /**
     * Null as soon as either ticket, its main proposal or that proposal's unified price is
     * missing.
     */
    private fun SearchResult.priceDelta(): Price? {
        val cheapest = cheapestTicket?.proposals?.main?.unifiedPrice ?: return null
        val cheapestOfMetropolis = cheapestWithoutAirportPrecheck?.proposals?.main?.unifiedPrice ?: return null
        return cheapest - cheapestOfMetropolis
    }
}
