/*
 * Holds a segment's transfers and technical stops in their given order.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover

data class LayoversViewState(
    val layovers: List<LayoverViewState>,
)
