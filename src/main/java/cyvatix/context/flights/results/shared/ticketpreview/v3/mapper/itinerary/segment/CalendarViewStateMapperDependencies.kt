/*
 * Supplies the date formatter the calendar mapper uses.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import java.time.format.DateTimeFormatter

interface CalendarViewStateMapperDependencies {
    val dateFormatter: DateTimeFormatter
}
