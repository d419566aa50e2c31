/*
 * A date-time range from min to max, used by segment departure and arrival filters.
 */
package cyvatix.context.flights.general.shared.engine.model.filters.state

import java.time.LocalDateTime

data class TimeFilterState(
    val min: LocalDateTime,
    val max: LocalDateTime,
)
