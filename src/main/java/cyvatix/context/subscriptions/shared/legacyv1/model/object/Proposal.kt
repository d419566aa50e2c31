package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

/**
 * A ticket of the legacy (v1) model: its segments in route order and its offers by gate and fare.
 */
class Proposal {
    var segments: List<ProposalSegment> = emptyList()
    var offers: Map<String, Map<String, Offer>> = emptyMap()
    var pureOffers: Map<String, Map<String, Offer>> = emptyMap()
    var validatingCarrier: String? = null

    /**
     * Both getters rebuild their list on every read, in segment order; nothing is cached.
     */
    val allFlights: List<Flight> get() = segments.flatMap { it.flights }

    val allLayovers: List<Layover> get() = segments.flatMap { it.layovers }
}
