/*
 * A duration range given by its min and max bounds.
 */
package cyvatix.context.flights.general.shared.engine.model.filters.state

import java.time.Duration

data class DurationFilterState(
    val min: Duration,
    val max: Duration,
)
