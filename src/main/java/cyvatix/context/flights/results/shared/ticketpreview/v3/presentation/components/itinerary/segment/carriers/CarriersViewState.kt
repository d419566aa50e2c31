/*
 * Holds the carriers of one segment's flights in the given order.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.carriers

data class CarriersViewState(
    val carriers: List<CarrierViewState>,
)
