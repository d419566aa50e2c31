/*
 * Base for detectors tied to one transfer tag. The default detect returns the given hint when that
 * tag is among the transfer's tags, and null otherwise.
 */
package cyvatix.flights.search.transferhints.detector.base

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.model.TransferHint

/**
 * Gives [hint] for a transfer that carries [tag].
 */
abstract class TaggedTransferHintDetector(
    private val tag: TransferTag,
    private val hint: TransferHint,
) : TransferHintDetector {

    /**
     * Subclasses call this inside their own detect to OR the tag check with a check computed from
     * the flights.
     */
    fun detect(tags: List<TransferTag>): Boolean = tag in tags

    override fun detect(previousFlight: Flight, transferTags: List<TransferTag>, nextFlight: Flight): TransferHint? =
        hint.takeIf { detect(transferTags) }
}
