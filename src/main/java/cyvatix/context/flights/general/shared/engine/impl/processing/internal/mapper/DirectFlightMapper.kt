/*
 * Builds a DirectFlight from its DTO, converting the ticket through a function the caller supplies
 * and converting each schedule entry through Schedule.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.DirectFlightDto
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.model.DirectFlight
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata

internal fun DirectFlight(
    dto: DirectFlightDto,
    ticketMapper: (TicketDto) -> Ticket,
): DirectFlight {
    // Index 0 of schedule is required, and first() throws on an empty list; index 1 is optional
    // and gives null when absent; any later entries are ignored.
    return DirectFlight(
        carrier = CarrierIata(dto.carrier),
        cheapestTicket = ticketMapper(dto.cheapestTicket),
        schedules = dto.schedule.first().map(::Schedule),
        outboundSchedules = dto.schedule.getOrNull(1)?.map(::Schedule),
    )
}
