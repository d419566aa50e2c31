/*
 * A stop airport with a Duration that may be null.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.shared.places.Airport
import java.time.Duration

data class TechnicalStop(
    val airport: Airport,
    val duration: Duration?,
)
