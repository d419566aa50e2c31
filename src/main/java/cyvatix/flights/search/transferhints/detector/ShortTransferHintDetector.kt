package cyvatix.flights.search.transferhints.detector

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint
import java.time.Duration

/**
 * A transfer is short when it is tagged so or when it lasts less than an hour.
 */
class ShortTransferHintDetector : TaggedTransferHintDetector(TransferTag.Short, TransferHint.Short) {

    override fun detect(previousFlight: Flight, transferTags: List<TransferTag>, nextFlight: Flight): TransferHint? =
        TransferHint.Short.takeIf {
            // Without the tag, 59 minutes is short and exactly 60 is not. A negative gap also
            // counts as short.
            detect(transferTags) ||
                Duration.between(previousFlight.arrivalDateTime, nextFlight.departureDateTime) < Duration.ofHours(1)
        }
}
