package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.date

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The zone offset is the difference between the local time and the UTC time of the same moment.
 */
internal object ZonedDateTimeMapper {
    fun map(localDateTime: String, timestampMillis: Long): ZonedDateTime {
        // Expects ISO-8601 local text without an offset, or parse throws.
        val local = LocalDateTime.parse(localDateTime)
        val utc = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestampMillis), ZoneOffset.UTC)
        // Example: local 10:00 at a moment that is 07:00 UTC gives +03:00. The offset is cut to
        // whole seconds, and ZoneOffset rejects anything beyond ±18 hours.
        val offset = ZoneOffset.ofTotalSeconds(Duration.between(utc, local).seconds.toInt())
        return ZonedDateTime.of(local, offset)
    }
}
