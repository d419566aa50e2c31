/*
 * Gives the night-layover hint when the overnight checker reports the layover as overnight, and
 * null otherwise.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors

import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHint
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHintDetector
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.OvernightLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal

class NightLayoverDetector(
    private val overnightChecker: OvernightLayoverChecker,
) : LayoverHintDetector {
    /**
     * Only the layover decides the result, and the same hint object is returned every time.
     */
    override fun detect(ticket: Proposal, previousFlight: Flight, layover: Layover, nextFlight: Flight): LayoverHint? =
        LayoverHint.NightLayoverHint.takeIf { overnightChecker.isOvernight(layover) }
}
