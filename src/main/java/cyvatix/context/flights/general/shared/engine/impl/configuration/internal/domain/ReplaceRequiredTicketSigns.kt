/*
 * Function object that replaces the ticket signs of a search result params value with the signs of
 * the given required tickets. All other properties come from the old value through copy.
 */
package cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket
import cyvatix.context.flights.general.shared.engine.model.request.SearchResultParams

internal class ReplaceRequiredTicketSigns(
    private val newRequiredTickets: List<RequiredTicket>,
) : (SearchResultParams) -> SearchResultParams {
    override fun invoke(old: SearchResultParams): SearchResultParams =
        old.copy(ticketSigns = newRequiredTickets.map { it.sign }.toSet())
}
