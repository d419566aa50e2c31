/*
 * Turns a flight term of the ticket query into the domain TicketFlightTerm, mapping baggage and
 * hand-baggage counts the same way and copying the charter flag.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.service.domain.model.TicketFlightTerm
import cyvatix.context.ticket.shared.service.ApiBletQuery

object TicketFlightTermMapper {
    /**
     * The named arguments select the TicketFlightTerm constructor, so this call does not recurse.
     */
    fun TicketFlightTerm(dto: ApiBletQuery.FlightTerm): TicketFlightTerm = TicketFlightTerm(
        baggage = TicketBaggage(dto.baggage),
        handbags = TicketBaggage(dto.handbags),
        isCharter = dto.isCharter,
    )

    /**
     * Pieces of baggage: none known, none included or that many.
     */
    private fun TicketBaggage(count: Int?): TicketBaggage = when (count) {
        null -> TicketBaggage.Unknown
        0 -> TicketBaggage.NotIncluded
        else -> TicketBaggage.Included(count, null)
    }
}
