/*
 * Turns a Ticket into a TicketSubscriptionDto that holds the main operating carrier's code and one
 * segment DTO per ticket segment, built from that segment's flights in order.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionDto

internal object TicketSubscriptionDtoMapper {

    fun map(ticket: Ticket): TicketSubscriptionDto {
        return TicketSubscriptionDto(
            carrier = ticket.mainOperatingCarrier.code,
            segments = ticket.segments.map { it.flights }.map(TicketSubscriptionSegmentDtoMapper::from)
        )
    }
}
