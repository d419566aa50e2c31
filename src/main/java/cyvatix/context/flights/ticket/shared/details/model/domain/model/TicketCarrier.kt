/*
 * A carrier on the ticket: its IATA code and display name.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

data class TicketCarrier(
    val iata: CarrierIata,
    val name: String,
)
