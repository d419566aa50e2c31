/*
 * Supplies the formatter that turns local times into label text.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import java.time.format.DateTimeFormatter

interface TimeViewStateMapperDependencies {
    val timeFormatter: DateTimeFormatter
}
