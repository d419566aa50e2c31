/*
 * LocalDate.parse throws DateTimeParseException on text that is not in that form; toString writes
 * the same form back.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.date

import java.time.LocalDate

/**
 * Dates travel as ISO strings (2024-05-31).
 */
object LocalDateMapper {
    fun map(value: String): LocalDate = LocalDate.parse(value)

    fun map(date: LocalDate): String = date.toString()
}
