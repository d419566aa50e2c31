/*
 * Computes the required tickets that differ between two lists by checking the larger list against
 * the smaller.
 */
package cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain

import cyvatix.context.flights.general.shared.engine.model.RequiredTicket

class CalculateDiffRequiredTicketsUseCase {

    operator fun invoke(
        oldTickets: List<RequiredTicket>,
        newTickets: List<RequiredTicket>,
    ): List<RequiredTicket> =
        when {
            // Membership uses equality, so old [A,B] and new [A,B,C] give [C], while old [A,B] and
            // new [B] give [A]. When the sizes are equal, only old tickets missing from new are
            // returned.
            newTickets.size > oldTickets.size -> newTickets.filterNot { oldTickets.contains(it) }
            else -> oldTickets.filterNot { newTickets.contains(it) }
        }
}
