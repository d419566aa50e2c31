/*
 * Turns the ticket object of the query response into a `TicketBlet` that is always wrapped in
 * `Success`. Drawer proposals go through `ProposalMapper.ProposalToShow`, which throws on a
 * proposal without an agent. Plain proposals go through `ProposalMapper.GateInfo`, and any whose
 * agent is missing are skipped from `gates`.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.service.domain.model.TicketBlet
import cyvatix.context.ticket.shared.service.ApiBletQuery
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.shared.searchparams.TripClass
import cyvatix.shared.asyncresult.Success

/**
 * Each passenger count falls back on its own. Passengers with adults=2 and children absent give 2
 * adults, 0 children and 0 infants, and no passengers at all give 1, 0 and 0.
 */
object TicketBletMapper {

    /**
     * Segments are left empty and the trip class is fixed to economy. Only passenger counts are
     * taken from the response; without them it is one adult.
     */
    fun TicketBlet(ticketDto: ApiBletQuery.Ticket): Success<TicketBlet> =
        Success(
            TicketBlet(
                sign = TicketSign(ticketDto.signature),
                searchParams = SearchParams(
                    segments = emptyList(),
                    passengers = Passengers(
                        adults = ticketDto.searchParams?.passengers?.adults ?: 1,
                        children = ticketDto.searchParams?.passengers?.children ?: 0,
                        infants = ticketDto.searchParams?.passengers?.infants ?: 0,
                    ),
                    tripClass = TripClass.ECONOMY,
                ),
                drawerProposalsToShow = ticketDto.drawerProposals.map(ProposalMapper::ProposalToShow),
                gates = ticketDto.proposals.mapNotNull { ProposalMapper.GateInfo(it) },
            )
        )
}
