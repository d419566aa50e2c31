/*
 * Describes the search a ticket belongs to: its sign, the id of the engine's current result for it
 * and its parameters, with the finish time always null.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketSearchInfo

class GetSearchInfoUseCase(
    private val searchSign: SearchSign,
    private val getSearchParams: GetSearchParamsUseCase,
    private val getSearchResultOrNull: GetSearchResultOrNullUseCase,
) {
    /**
     * The engine is asked on each call, so id is null whenever getSearchResultOrNull finds no
     * result at that moment.
     */
    operator fun invoke(): TicketSearchInfo = TicketSearchInfo(
        sign = searchSign,
        id = getSearchResultOrNull(searchSign)?.id?.value,
        finishTimestamp = null, // the engine keeps no finish time of a search
        params = getSearchParams(searchSign),
    )
}
