package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.layover

/**
 * A transfer or a technical stop within a segment.
 */
sealed interface LayoverViewState
