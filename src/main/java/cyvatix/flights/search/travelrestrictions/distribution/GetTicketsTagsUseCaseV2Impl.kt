/*
 * Looks up a search result by its sign and returns each ticket's tag list in ticket order, in the
 * nested shape that per-ticket tag counting takes.
 */
package cyvatix.flights.search.travelrestrictions.distribution

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.tags.TicketTag
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase

class GetTicketsTagsUseCaseV2Impl(
    private val getSearchResult: GetSearchResultOrNullUseCase
) : GetTicketsTagsUseCase {

    override operator fun invoke(sign: SearchSign): List<List<TicketTag>>? {
        // Returns null, not an empty list, when the lookup finds no result.
        return getSearchResult(sign)?.tickets?.map(Ticket::tags)
    }
}
