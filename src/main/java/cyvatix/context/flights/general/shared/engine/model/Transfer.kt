/*
 * A change between flights: the airports where it starts and ends, how long it lasts, and its
 * tags.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.shared.places.Airport
import java.time.Duration

interface Transfer {
    val tags: List<TransferTag>
    val duration: Duration
    val origin: Airport
    val destination: Airport
}
