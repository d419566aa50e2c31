package cyvatix.flights.search.common.ui

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A direct ticket's departure or return as the local wall-clock time, e.g. "07:45".
 */
class DirectTicketsDateTimeFormatter {

    /**
     * 24-hour clock, in the zone the time carries, with no conversion.
     */
    private val formatter = DateTimeFormatter.ofPattern("HH:mm")

    fun format(dateTime: ZonedDateTime): String = formatter.format(dateTime)
}
