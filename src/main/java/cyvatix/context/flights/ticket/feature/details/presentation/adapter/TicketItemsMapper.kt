/*
 * Flattens a ticket into the detail list's items. It starts with one header holding the price and
 * the main operating carrier's name. Then, for each itinerary segment, it adds a title running
 * from the first flight's origin to the last flight's destination, followed by each of the
 * segment's steps in order as a flight or transfer item.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter

import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketFlightItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketHeaderItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketSegmentTitleItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketTransferItem
import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket

internal object TicketItemsMapper {
    fun TicketItems(ticket: Ticket, price: String): List<TicketItem> = buildList {
        // Throws NoSuchElementException if no carrier's IATA value equals mainOperatingCarrier.
        add(TicketHeaderItem(price, ticket.allCarriers.first { it.iata.value == ticket.mainOperatingCarrier }.name))
        ticket.itinerary.forEach { segment ->
            val flights = segment.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
            // Each segment needs at least one flight step. For example, the steps flight A to B,
            // transfer, flight B to C give a title from A to C, then three items.
            add(TicketSegmentTitleItem(flights.first().origin.name, flights.last().destination.name))
            segment.steps.forEach { step ->
                add(
                    when (step) {
                        is ItinerarySegment.SegmentStep.Flight -> TicketFlightItem(step)
                        is ItinerarySegment.SegmentStep.Transfer -> TicketTransferItem(step)
                    },
                )
            }
        }
    }
}
