/*
 * Decides one hint for the transfer between two flights, from both flights and the transfer's
 * tags; null means no hint.
 */
package cyvatix.flights.search.transferhints.detector.base

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.model.TransferHint

interface TransferHintDetector {
    fun detect(previousFlight: Flight, transferTags: List<TransferTag>, nextFlight: Flight): TransferHint?
}
