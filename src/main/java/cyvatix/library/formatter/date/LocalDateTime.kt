package cyvatix.library.formatter.date

import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Milliseconds since the epoch, reading the date-time as UTC.
 */
fun LocalDateTime.getTimeUTC(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()
