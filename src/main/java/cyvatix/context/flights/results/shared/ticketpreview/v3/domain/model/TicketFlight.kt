/*
 * Holds one flight of a ticket segment: its sign, operating carrier, optional marketing carrier
 * and vehicle type.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model

import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign

data class TicketFlight(
    val sign: FlightSign,
    val operatingCarrier: Carrier,
    val marketingCarrier: Carrier?,
    val vehicle: EquipmentType,
)
