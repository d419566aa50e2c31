/*
 * Builds the footnotes for a ticket's flights. A flight gets a footnote when its marketing carrier
 * differs from its operating carrier, or when its vehicle is not a plane. Flights whose footnotes
 * are equal share one entry. The ticket-level function flattens every segment's flights in order
 * and hands them to the list version.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.domain.delegate

import cyvatix.context.flights.general.shared.engine.modelids.EquipmentType
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.FlightFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFlight
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketPreview
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment

fun TicketPreview.createFootnotes(): List<TicketFootnote> {
    return segments.map(TicketSegment::flights).flatten().createFootnotes()
}

fun List<TicketFlight>.createFootnotes(): List<TicketFootnote> {
    // Grouping relies on FlightFootnote equality, and buildMap keeps insertion order, so each
    // footnote's index is the order of its first flight. For example, flight A (carrier footnote),
    // then B (bus), then C (same footnote as A) gives index 0 with [A, C] and index 1 with [B].
    return buildMap<FlightFootnote, MutableList<FlightSign>> {
        this@createFootnotes.forEach { flight ->
            val footnote = when {
                // The carrier check wins, so a flight with both conditions gets only the carrier
                // footnote. A null marketing carrier counts as no difference.
                flight.marketingCarrier != null && flight.operatingCarrier != flight.marketingCarrier -> {
                    FlightFootnote.DifferentCarriers(
                        flight.operatingCarrier,
                        flight.marketingCarrier,
                        flight.vehicle
                    )
                }
                flight.vehicle.isUnusual() -> FlightFootnote.UnusualVehicle(
                    flight.operatingCarrier,
                    flight.vehicle
                )
                else -> null
            }

            if (footnote != null) {
                getOrPut(footnote) { mutableListOf() }.add(flight.sign)
            }
        }
    }.run { map { (footnote, flights) -> TicketFootnote(keys.indexOf(footnote), footnote, flights) } }
}

/**
 * Every EquipmentType except PLANE counts as unusual.
 */
fun EquipmentType.isUnusual(): Boolean {
    return this != EquipmentType.PLANE
}
