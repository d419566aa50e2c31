/*
 * Builds the GetResultRequest for a search from its result parameters, the search id and the last
 * update timestamp, converting the filters, gate ids and sort type on the way.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.request.GetResultRequest
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams

object GetResultRequestMapper {

    /**
     * The arguments are positional, so their order must match the GetResultRequest constructor.
     * Gate ids that aren't numeric are dropped, as in FiltersStateMapper.
     */
    fun map(
        params: SearchResultParams,
        searchId: String,
        lastUpdateTimestamp: Long,
    ) =
        GetResultRequest(
            params.filterState?.let { FiltersStateMapper.map(it) },
            searchId,
            params.limit,
            lastUpdateTimestamp,
            params.brandTicketAgentIds.gateIds.mapNotNull { it.value.toIntOrNull() },
            params.ticketSigns.map { it.value },
            OrderMapper.map(params.sortType),
            params.searchByAirport,
            params.pricePerPerson,
        )
}
