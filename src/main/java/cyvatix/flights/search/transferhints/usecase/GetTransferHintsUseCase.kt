/*
 * Builds the hints for one transfer between two flights. The transfer's tags and its term's tags
 * are merged and passed to two tiers of detectors, each returning a hint or null. The second tier
 * runs only when the first yields nothing, so long-transfer and sightseeing hints never appear
 * next to any first-tier hint.
 */
package cyvatix.flights.search.transferhints.usecase

import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.Transfer
import cyvatix.context.flights.general.shared.engine.model.TransferTerm
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.TravelRestrictionsTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VirtualInterlineHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.transferhints.detector.base.TaggedTransferHintDetector
import cyvatix.flights.search.transferhints.detector.base.TransferHintDetector
import cyvatix.flights.search.transferhints.model.TransferHint

/**
 * The nine detectors are kept only inside the two lists below, and their order there sets the
 * order of the returned hints.
 */
@Suppress("LongParameterList")
class GetTransferHintsUseCase(
    airportChangingDetector: AirportChangingHintDetector,
    overnightTransferHintDetector: OvernightTransferHintDetector,
    recheckBaggageDetector: RecheckBaggageHintDetector,
    shortTransferHintDetector: ShortTransferHintDetector,
    sightseeingTransferHintDetector: SightseeingTransferHintDetector,
    visaRequiredDetector: VisaRequiredHintDetector,
    longTransferHintDetector: LongTransferHintDetector,
    travelRestrictionsTransferHintDetector: TravelRestrictionsTransferHintDetector,
    virtualInterlineHintDetector: VirtualInterlineHintDetector,
) {
    /**
     * mapNotNull keeps list order, so a visa hint always comes before travel-restriction, baggage
     * and later hints.
     */
    private val dangerousTransferHintDetectors = listOf<TransferHintDetector>(
        visaRequiredDetector,
        travelRestrictionsTransferHintDetector,
        recheckBaggageDetector,
        airportChangingDetector,
        shortTransferHintDetector,
        overnightTransferHintDetector,
        virtualInterlineHintDetector,
    )

    /**
     * Consulted only when no detector in the first list produced a hint.
     */
    private val otherTransferHintDetectors = listOf<TaggedTransferHintDetector>(
        longTransferHintDetector,
        sightseeingTransferHintDetector,
    )

    operator fun invoke(
        firstFlight: Flight,
        transfer: Transfer,
        transferTerm: TransferTerm,
        secondFlight: Flight,
    ): List<TransferHint> {
        // Plain concatenation keeps duplicates, with the transfer's tags before the term's.
        val transferTags = transfer.tags + transferTerm.tags
        // For example, if only the short-transfer detector fires, the result is that single hint
        // and the fallback is skipped. If nothing fires in either tier, the result is an empty
        // list.
        return dangerousTransferHintDetectors.mapNotNull {
            it.detect(firstFlight, transferTags, secondFlight)
        }.ifEmpty {
            otherTransferHintDetectors.mapNotNull {
                it.detect(firstFlight, transferTags, secondFlight)
            }
        }
    }
}
