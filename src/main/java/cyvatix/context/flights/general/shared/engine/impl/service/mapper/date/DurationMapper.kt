package cyvatix.context.flights.general.shared.engine.impl.service.mapper.date

import java.time.Duration

/**
 * The server counts durations in whole minutes.
 */
object DurationMapper {
    fun map(value: Long): Duration = Duration.ofMinutes(value)

    /**
     * Truncates partial minutes: 90 seconds becomes 1.
     */
    fun map(duration: Duration): Long = duration.toMinutes()
}
