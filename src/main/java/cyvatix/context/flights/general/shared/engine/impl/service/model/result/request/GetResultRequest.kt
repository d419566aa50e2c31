/*
 * Parameters of one results request for the search given by searchId. filtersState is the only
 * nullable field; requiredTickets travels as plain strings and brandTicketAgentIds as plain ints.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.model.result.request

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.v3.filters.state.FiltersStateDto

data class GetResultRequest(
    val filtersState: FiltersStateDto?,
    val searchId: String,
    val limit: Int,
    val lastUpdateTimestamp: Long,
    val brandTicketAgentIds: List<Int>,
    val requiredTickets: List<String>,
    val order: String,
    val searchByAirport: Boolean,
    val pricePerPerson: Boolean,
)
