/*
 * Gives the travel-restrictions hint only when the transfer carries that tag; the flights on
 * either side are not read.
 */
package cyvatix.flights.search.transferhints.detector

import cyvatix.context.flights.general.shared.engine.model.tags.TransferTag
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

class TravelRestrictionsTransferHintDetector :
    TaggedTransferHintDetector(TransferTag.TravelRestrictions, TransferHint.TravelRestrictions)
