/*
 * Formats a date for a segment's calendar view state. It returns null when showCalendar is false,
 * and the results row then leaves out the date line.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import cyvatix.context.flights.results.shared.ticketpreview.v3.presentation.components.itinerary.segment.calendar.CalendarViewState
import java.time.LocalDate

internal fun CalendarViewState(
    date: LocalDate,
    showCalendar: Boolean,
    dependencies: CalendarViewStateMapperDependencies,
): CalendarViewState? = if (showCalendar) CalendarViewState(dependencies.dateFormatter.format(date)) else null
