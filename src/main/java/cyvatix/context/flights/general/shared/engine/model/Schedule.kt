/*
 * Ticket signs grouped under one date-time, stored both as a full LocalDateTime and as a
 * LocalTime.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import java.time.LocalDateTime
import java.time.LocalTime

data class Schedule(
    val ticketSigns: List<TicketSign>,
    val fullDate: LocalDateTime,
    val time: LocalTime,
)
