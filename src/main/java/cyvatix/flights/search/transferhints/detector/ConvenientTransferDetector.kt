/*
 * Sorts an itinerary's transfers, given as one tag list per transfer, into comfortable or
 * uncomfortable using four injected detectors. hasComfortableStop first calls
 * hasUncomfortableStop. Any overnight, airport-changing or short transfer, or two or more
 * transfers, therefore rules out comfort before the long-transfer check runs.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag

class ConvenientTransferDetector(
    private val overnightTransferHintDetector: OvernightTransferHintDetector,
    private val airportChangingHintDetector: AirportChangingHintDetector,
    private val shortTransferHintDetector: ShortTransferHintDetector,
    private val longTransferHintDetector: LongTransferHintDetector,
) {
    fun hasUncomfortableStop(allTransfersTags: List<List<TransferTag>>): Boolean {
        // One flagged transfer is enough to return true. An empty list returns false, because
        // every any() is false and size 0 is below 2.
        return hasOvernightStop(allTransfersTags) ||
            hasStopsWithAirportChange(allTransfersTags) ||
            hasLessThanHourLengthStop(allTransfersTags) ||
            allTransfersTags.hasAtLeastStops(2)
    }

    fun hasComfortableStop(allTransfersTags: List<List<TransferTag>>): Boolean {
        // An empty list counts as comfortable: nothing is uncomfortable, and none() is true on
        // empty input.
        return !hasUncomfortableStop(allTransfersTags) && hasComfortableLengthStop(allTransfersTags)
    }

    /**
     * Counts transfers, not flights. Two transfers give size 2, which is at least 2, so such an
     * itinerary is uncomfortable even when each stop is fine.
     */
    fun List<List<TransferTag>>.hasAtLeastStops(stops: Int): Boolean {
        return size >= stops
    }

    fun hasOvernightStop(tags: List<List<TransferTag>>): Boolean {
        return tags.any(overnightTransferHintDetector::detect)
    }

    fun hasStopsWithAirportChange(tags: List<List<TransferTag>>): Boolean {
        return tags.any(airportChangingHintDetector::detect)
    }

    fun hasLessThanHourLengthStop(tags: List<List<TransferTag>>): Boolean {
        return tags.any(shortTransferHintDetector::detect)
    }

    // Comfortable only when no transfer is detected as a long one
    fun hasComfortableLengthStop(tags: List<List<TransferTag>>): Boolean {
        return tags.none { longTransferHintDetector.detect(it) }
    }
}
