/*
 * A carrier's cheapest ticket with its schedules; outboundSchedules may be null while schedules
 * may not.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

data class DirectFlight(
    val carrier: CarrierIata,
    val cheapestTicket: Ticket,
    val schedules: List<Schedule>,
    val outboundSchedules: List<Schedule>?,
)
