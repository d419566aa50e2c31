package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.calendar

/**
 * The departure date shown beside a calendar icon.
 */
data class CalendarViewState(
    val text: String,
)
