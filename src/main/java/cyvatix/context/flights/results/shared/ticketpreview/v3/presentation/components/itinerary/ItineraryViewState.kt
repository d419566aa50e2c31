package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.SegmentViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time.TimeViewState

/**
 * The segments; time labels take the width of the widest of [widestTimeCandidates].
 */
data class ItineraryViewState(
    val segments: List<SegmentViewState>,
    val widestTimeCandidates: List<TimeViewState>,
)
