/*
 * Checks one layover, given the flights on both sides and the ticket, and returns a hint or null
 * when the hint does not apply.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal

interface LayoverHintDetector {
    fun detect(ticket: Proposal, previousFlight: Flight, layover: Layover, nextFlight: Flight): LayoverHint?
}
