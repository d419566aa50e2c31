/*
 * Collects hints for a single layover between two flights by running detectors in a fixed priority
 * order. Warning detectors run first, and the sightseeing detector runs only when none of them
 * produced a hint. Results go into a set, so equal hints appear once. An airport change hint
 * suppresses the baggage recheck hint before the list is returned.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints

import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.AirportChangingDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.NightLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.RecheckBaggageDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.ShortLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.SightseeingLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.TravelRestrictionsLayoverHintDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.VisaRequiredDetector
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal

class LayoverHintInteractor(
    airportChangingDetector: AirportChangingDetector,
    nightLayoverDetector: NightLayoverDetector,
    recheckBaggageDetector: RecheckBaggageDetector,
    shortLayoverDetector: ShortLayoverDetector,
    sightseeingLayoverDetector: SightseeingLayoverDetector,
    visaRequiredDetector: VisaRequiredDetector,
    travelRestrictionsLayoverHintDetector: TravelRestrictionsLayoverHintDetector,
) {
    /**
     * The order here sets the order of hints in the result, because mutableSetOf keeps insertion
     * order and toList preserves it.
     */
    private val dangerousLayoverDetectors = listOf<LayoverHintDetector>(
        visaRequiredDetector,
        travelRestrictionsLayoverHintDetector,
        recheckBaggageDetector,
        airportChangingDetector,
        shortLayoverDetector,
        nightLayoverDetector
    )

    private val otherLayoverDetectors = listOf<LayoverHintDetector>(
        sightseeingLayoverDetector
    )

    fun getHintsForLayover(
        ticket: Proposal,
        previousFlight: Flight,
        layover: Layover,
        nextFlight: Flight
    ): List<LayoverHint> {
        val hints = mutableSetOf<LayoverHint>()

        // Each detector returns either a hint or null, and null results are skipped.
        dangerousLayoverDetectors.forEach { detector ->
            detector.detect(
                ticket,
                previousFlight,
                layover,
                nextFlight,
            )?.let { hint -> hints += hint }
        }

        // An airport change hint replaces the baggage recheck hint
        if (hints.any { it is LayoverHint.AirportChangingLayoverHint }) {
            hints -= LayoverHint.BaggageRecheckLayoverHint
        }

        // Sightseeing suggestions are offered only for layovers with no warning; for example, a
        // hint from the short layover detector keeps the sightseeing hint out.
        if (hints.isEmpty()) {
            hints += otherLayoverDetectors
                .mapNotNull { it.detect(ticket, previousFlight, layover, nextFlight) }
        }

        return hints.toList()
    }
}
