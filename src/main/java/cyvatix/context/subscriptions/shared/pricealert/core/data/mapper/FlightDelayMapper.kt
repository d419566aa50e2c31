package cyvatix.context.subscriptions.shared.pricealert.core.data.mapper

import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import java.time.Duration

/**
 * Zoned times, so offsets count: 10:00+03:00 to 10:30+02:00 is 90 minutes.
 */
internal object FlightDelayMapper {
    /**
     * The time between [previous] landing and [flight] taking off.
     */
    fun map(previous: Flight, flight: Flight): Duration = Duration.between(previous.arrivalDateTime, flight.departureDateTime)
}
