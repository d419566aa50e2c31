package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.title

import cyvatix.shared.contextstring.ContextString

/**
 * The segment's departure and arrival cities.
 */
data class SegmentTitleViewState(
    val departure: ContextString,
    val arrival: ContextString,
)
