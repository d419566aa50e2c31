package cyvatix.flights.search.transferhints.detector

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

/**
 * A transfer changes airport when it is tagged so or when the next flight leaves from another
 * airport than the previous one landed at.
 */
class AirportChangingHintDetector :
    TaggedTransferHintDetector(TransferTag.AirportChange, TransferHint.AirportChanging) {

    override fun detect(previousFlight: Flight, transferTags: List<TransferTag>, nextFlight: Flight): TransferHint? =
        TransferHint.AirportChanging.takeIf {
            // This extends the base tag check. Without the tag, differing IATA codes for the
            // landing and departure airports still give the hint.
            detect(transferTags) || previousFlight.destination.iata != nextFlight.origin.iata
        }
}
