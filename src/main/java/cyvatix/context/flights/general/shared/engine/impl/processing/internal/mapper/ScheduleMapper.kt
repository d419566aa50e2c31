/*
 * Turns a schedule DTO into a `Schedule` with its ticket signs, full date-time and time of day.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ScheduleDto
import cyvatix.context.flights.general.shared.engine.model.Schedule
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import java.time.LocalDateTime

/**
 * `dateTime` is parsed as an ISO local date-time with no zone or offset, so other text throws
 * `DateTimeParseException`. The time field is the time part of the same parsed value.
 */
internal fun Schedule(dto: ScheduleDto): Schedule =
    Schedule(
        ticketSigns = dto.ticketSignatures.map { TicketSign(it) },
        fullDate = LocalDateTime.parse(dto.dateTime),
        time = LocalDateTime.parse(dto.dateTime).toLocalTime()
    )
