/*
 * One offer row: the offer, its list position, its display price and its buy flag.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

data class GateViewState(
    val offer: TicketOffer,
    val position: Int,
    val price: String,
    val isBuyEnabled: Boolean,
)
