/*
 * A ticket sign paired with the reason it is required; ExtractRequiredTicketsUseCase reads only
 * the sign.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign

data class RequiredTicket(
    val sign: TicketSign,
    val reason: RequiredTicketReason,
)
