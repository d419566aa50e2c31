/*
 * One carrier's direct tickets as a list of departure and optional return times.
 */
package cyvatix.context.flights.general.shared.directticketgrouping.domain.model

import cyvatix.context.flights.general.shared.engine.model.Carrier
import java.time.ZonedDateTime

data class DirectTicketsSchedule(
    val carrier: Carrier,
    val scheduleTickets: List<ScheduleTicketItem>,
) {

    data class ScheduleTicketItem(
        val departureTime: ZonedDateTime,
        val returnTime: ZonedDateTime?,
    )
}
