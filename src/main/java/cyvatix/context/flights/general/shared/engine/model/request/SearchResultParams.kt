/*
 * Each parameter has a default, so an empty constructor call means no filters, a limit of 100
 * tickets, no brand ticket agents or ticket signs, price sorting, no search by airport and no
 * per-person prices.
 */
package cyvatix.context.flights.general.shared.engine.model.request

import cyvatix.context.flights.general.shared.engine.model.SortType
import cyvatix.context.flights.general.shared.engine.model.filters.state.FiltersState
import cyvatix.context.flights.general.shared.engine.modelids.BrandTicketAgentIds
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

/**
 * What the engine asks the search server for on each results request.
 */
data class SearchResultParams(
    val filterState: FiltersState? = null,
    val limit: Int = DEFAULT_LIMIT,
    val brandTicketAgentIds: BrandTicketAgentIds = BrandTicketAgentIds(emptyList()),
    val ticketSigns: Set<TicketSign> = emptySet(),
    val sortType: SortType = SortType.PRICE,
    val searchByAirport: Boolean = false,
    val pricePerPerson: Boolean = false,
) {
    private companion object {
        /**
         * Default ticket limit. The companion is private, so outside code cannot read this value
         * and can only change the limit through the constructor argument.
         */
        const val DEFAULT_LIMIT = 100
    }
}
