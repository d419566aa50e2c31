/*
 * Builds the itinerary view state. Each segment is mapped with the shared footnote list and the
 * display flags. A fixed set of candidate time labels is attached alongside for width measurement.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary

import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketFootnote
import cyvatix.context.flights.results.shared.ticketpreview.v3.domain.model.TicketSegment
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.SegmentViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.TimeViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment.TimeViewStateMapperDependencies
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.ItineraryViewState
import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time.TimeViewState

import java.time.LocalTime

/**
 * showCalendar and showTitle go unchanged to every segment. The same dependencies object also
 * feeds the candidate generator, so it must serve as TimeViewStateMapperDependencies too.
 */
fun ItineraryViewState(
    segments: List<TicketSegment>,
    footnotes: List<TicketFootnote>,
    showCalendar: Boolean,
    showTitle: Boolean,
    dependencies: ItineraryViewStateMapperDependencies,
): ItineraryViewState = ItineraryViewState(
    segments = segments.map { segment ->
        SegmentViewState(
            segment = segment,
            footnotes = footnotes,
            showTitle = showTitle,
            dependencies = dependencies,
            showCalendar = showCalendar
        )
    },
    widestTimeCandidates = generateWidestTimeCandidates(dependencies)
)

/**
 * Returns 40 labels in hour-major order: 00:00, 00:11, …, 00:59, then 11:00, and so on through
 * 23:59.
 */
fun generateWidestTimeCandidates(dependencies: TimeViewStateMapperDependencies): List<TimeViewState> {
    // generating the widest time candidate labels - the width of those labels
    // will be taken as the actual time labels width
    val minutesCandidates = listOf(0, 11, 22, 33, 44, 55, 56, 57, 58, 59)
    // Four hours times ten minutes gives 40 candidates.
    val hoursCandidates = listOf(0, 11, 22, 23)

    // Every pair is valid for LocalTime.of, since hours stay at or below 23 and minutes at or
    // below 59. isDeparture is fixed to true, so every candidate is built the same way.
    return hoursCandidates.flatMap { hours ->
        minutesCandidates.map { minutes ->
            TimeViewState(
                time = LocalTime.of(hours, minutes),
                isDeparture = true,
                dependencies =  dependencies,
            )
        }
    }
}
