/*
 * Gives the sightseeing hint when the injected checker judges the layover fit for sightseeing,
 * passing it the layover, all of the ticket's layovers and the departure country of the ticket's
 * first flight; otherwise null.
 */
package cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors

import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHint
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHintDetector
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.SightseeingLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Flight
import cyvatix.context.subscriptions.shared.legacyv1.model.`object`.Proposal

class SightseeingLayoverDetector(
    private val sightseeingChecker: SightseeingLayoverChecker,
) : LayoverHintDetector {
    override fun detect(ticket: Proposal, previousFlight: Flight, layover: Layover, nextFlight: Flight): LayoverHint? =
        LayoverHint.SightseeingLayoverHint.takeIf {
            // first() throws NoSuchElementException on an empty flight list, so this expects
            // ticket.allFlights to hold at least one flight.
            sightseeingChecker.isSightseeing(layover, ticket.allLayovers, ticket.allFlights.first().departureCountry)
        }
}
