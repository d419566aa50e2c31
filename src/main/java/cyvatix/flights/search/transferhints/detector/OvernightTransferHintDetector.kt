package cyvatix.flights.search.transferhints.detector

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

/**
 * A transfer is overnight when it is tagged so or when the next flight leaves on a later local
 * date than the previous one landed.
 */
class OvernightTransferHintDetector : TaggedTransferHintDetector(TransferTag.Overnight, TransferHint.Overnight) {

    override fun detect(previousFlight: Flight, transferTags: List<TransferTag>, nextFlight: Flight): TransferHint? =
        TransferHint.Overnight.takeIf {
            // Compares calendar dates, not durations. Landing 23:30 and leaving 00:15 the next day
            // counts. A ten-hour wait within one date does not.
            detect(transferTags) ||
                nextFlight.departureDateTime.toLocalDate() > previousFlight.arrivalDateTime.toLocalDate()
        }
}
