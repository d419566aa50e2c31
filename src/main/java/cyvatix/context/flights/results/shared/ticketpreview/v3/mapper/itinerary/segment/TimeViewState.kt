/*
 * Builds a time label by formatting the given time with the injected formatter and keeping the
 * departure flag as passed in.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.time.TimeViewState
import java.time.LocalTime

fun TimeViewState(
    time: LocalTime,
    isDeparture: Boolean,
    dependencies: TimeViewStateMapperDependencies,
): TimeViewState = TimeViewState(
    text = dependencies.timeFormatter.format(time),
    isDeparture = isDeparture,
)
