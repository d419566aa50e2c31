/*
 * Re-keys the chunk's brand tickets from the advertising gate's numeric id to GateId, mapping each
 * ticket.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.modelids.GateId

/**
 * Brand tickets come keyed by the advertising gate.
 */
internal object BrandTicketsMapper {
    /**
     * A missing map gives an empty one. Each ticket goes through the caller's ticketMapper, and a
     * key such as 42 becomes GateId("42").
     */
    fun map(dto: Map<Int, TicketDto>?, ticketMapper: (TicketDto) -> Ticket): Map<GateId, Ticket> =
        dto.orEmpty().entries.associate { (gateId, ticket) -> GateId(gateId.toString()) to ticketMapper(ticket) }
}
