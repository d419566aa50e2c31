/*
 * Renders a duration through a localized string resource as whole hours plus leftover minutes.
 */
package cyvatix.context.flights.results.shared.ticketpreview.v3.mapper.itinerary.segment

import com.jetradar.utils.resources.StringProvider
import java.time.Duration

import ru.cyvatix.core.strings.R

/**
 * Hours and minutes, e.g. "2h 05m".
 */
class ShortDurationFormatter(
    private val stringProvider: StringProvider,
) {
    /**
     * toHours counts all hours, including those past 24, while toMinutesPart stays between 0 and
     * 59. For example, 1 day 3h 7m gives 27 and 7.
     */
    fun format(duration: Duration): String =
        stringProvider.getString(R.string.results_ticket_duration_short, duration.toHours(), duration.toMinutesPart())
}
