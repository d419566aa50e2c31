/*
 * Holds one transfer, with its duration and its two airports, as a read-only data class
 * implementing Transfer.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.model

import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.shared.places.Airport
import java.time.Duration

internal data class MutableTransfer(
    override val tags: List<TransferTag>,
    override val duration: Duration,
    override val origin: Airport,
    override val destination: Airport,
) : Transfer
