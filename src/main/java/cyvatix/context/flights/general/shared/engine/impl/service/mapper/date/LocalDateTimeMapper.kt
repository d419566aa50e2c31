package cyvatix.context.flights.general.shared.engine.impl.service.mapper.date

import java.time.LocalDateTime

/**
 * Date-times travel as ISO local strings (2024-05-31T10:15:00).
 */
object LocalDateTimeMapper {
    fun map(value: String): LocalDateTime = LocalDateTime.parse(value)

    /**
     * Zero seconds are left out of the output: 10:15:00 prints as 10:15.
     */
    fun map(dateTime: LocalDateTime): String = dateTime.toString()
}
