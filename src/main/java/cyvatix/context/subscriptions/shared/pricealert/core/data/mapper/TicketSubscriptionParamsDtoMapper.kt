/*
 * Assembles the parameters for a ticket subscription from the search inputs and the chosen ticket,
 * delegating the ticket itself to TicketSubscriptionDtoMapper and each search segment to the
 * mapper passed in.
 */
package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.PriceDto
import cyvatix.context.subscriptions.shared.pricealert.core.data.dto.TicketSubscriptionParamsDto
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.shared.searchparams.Segment
import cyvatix.flights.search.shared.searchparams.TripClass

internal object TicketSubscriptionParamsDtoMapper {

    fun map(
        passengers: Passengers,
        tripClass: TripClass,
        segments: List<Segment>,
        ticket: Ticket,
        minPriceForDirection: Long?,
        priceAlertSegmentMapper: PriceAlertSegmentDtoMapper,
        host: String,
    ): TicketSubscriptionParamsDto {
        // The direction price keeps its host and stays null when absent, while the ticket's own
        // price is wrapped without a host.
        return TicketSubscriptionParamsDto(
            passengersAdults = passengers.adults,
            passengersChildren = passengers.children,
            passengersInfants = passengers.infants,
            tripClass = tripClass.value,
            ticket = TicketSubscriptionDtoMapper.map(ticket),
            minPriceForDirection = minPriceForDirection?.let { PriceDto(it, host) },
            minPrice = ticket.getPurePrice().let { PriceDto(it) },
            segments = segments.map(priceAlertSegmentMapper::from)
        )
    }

    /**
     * Picks the proposal whose unifiedPrice is smallest and returns its forAll amount as a Long;
     * minOf throws when the ticket has no proposals.
     */
    private fun Ticket.getPurePrice(): Long = proposals.all.minOf { it.unifiedPrice }.forAll.toLong()
}
