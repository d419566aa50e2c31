package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.place

/**
 * An airport's code.
 */
data class PlaceViewState(
    val text: String,
)
