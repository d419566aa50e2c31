/*
 * Converts schedule tickets into rows of formatted departure and return times, one row per
 * position in the longer of the two distinct, sorted time lists.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping.mapper

import cyvatix.context.flights.general.shared.directticketgrouping.domain.model.DirectTicketsSchedule
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState
import cyvatix.flights.search.common.ui.DirectTicketsDateTimeFormatter

class ScheduleViewStateMapper(
    private val dateTimeFormatter: DirectTicketsDateTimeFormatter,
) {

    fun map(
        scheduleTickets: List<DirectTicketsSchedule.ScheduleTicketItem>,
    ): List<DirectTicketsGroupingViewState.ItemViewState.ScheduleViewState> {
        // Duplicates collapse, so departures 10:00, 08:00, 10:00 with a single return of 20:00
        // give the rows (08:00, 20:00) and (10:00, null).
        val departureTimes = scheduleTickets.map { it.departureTime }.distinct().sorted()
        // Tickets without a return time are dropped here, so one-way tickets add no return
        // entries.
        val returnTimes = scheduleTickets.mapNotNull { it.returnTime }.distinct().sorted()

        // Departure and return times are sorted independently and paired by position
        return (0.until(maxOf(departureTimes.size, returnTimes.size))).map { index ->
            DirectTicketsGroupingViewState.ItemViewState.ScheduleViewState(
                departure = departureTimes.getOrNull(index)?.let { dateTimeFormatter.format(it) },
                `return` = returnTimes.getOrNull(index)?.let { dateTimeFormatter.format(it) },
            )
        }
    }
}
