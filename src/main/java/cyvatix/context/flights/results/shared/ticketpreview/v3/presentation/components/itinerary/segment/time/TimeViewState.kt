/*
 * A formatted time label with a flag telling departure from arrival.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time

data class TimeViewState(
    val text: String,
    val isDeparture: Boolean,
)
