/*
 * Pairs a segment's formatted duration string with its transfers text.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.duration

import cyvatix.library.android.resource.TextModel

data class DurationViewState(
    val duration: String,
    val transfers: TextModel,
)
