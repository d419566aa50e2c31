/*
 * Applies a caller-supplied conversion to each ticket DTO in order, so the caller controls which
 * lookups are used.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TicketDto
import cyvatix.context.flights.general.shared.engine.model.Ticket

internal object TicketsMapper {
    fun map(dto: List<TicketDto>, ticketMapper: (TicketDto) -> Ticket): List<Ticket> = dto.map(ticketMapper)
}
