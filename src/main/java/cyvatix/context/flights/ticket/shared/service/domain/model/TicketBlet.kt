/*
 * A ticket of a search as the repository returns it: its sign, the search parameters, the drawer
 * proposals to show and a list of gates.
 */
package cyvatix.context.flights.ticket.shared.service.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.flights.search.shared.searchparams.SearchParams

data class TicketBlet(
    val sign: TicketSign,
    val searchParams: SearchParams,
    val drawerProposalsToShow: List<DrawerProposal>,
    val gates: List<GateInfo>,
)
