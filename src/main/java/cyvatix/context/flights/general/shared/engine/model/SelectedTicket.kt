/*
 * A ticket sign and whether the selected ticket also needs to be opened.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

data class SelectedTicket(
    val sign: TicketSign,
    val needToBeOpened: Boolean,
)
