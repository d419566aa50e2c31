/*
 * Counts flight steps across all segments: with more than three, the result is one column plus one
 * per segment (two segments give 3), otherwise a single column.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal

import cyvatix.context.flights.ticket.shared.details.model.domain.model.ItinerarySegment

internal fun List<ItinerarySegment>.calculateColumnsCount(): Int {
    val flightsMoreThanThree = map { segment ->
        segment.steps.filterIsInstance<ItinerarySegment.SegmentStep.Flight>()
    }.flatten().size > 3
    return if (flightsMoreThanThree) 1 + size else 1
}
