package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

data class Proposal(
    val segments: List<ProposalSegment>,
) {
    val allFlights: List<Flight> get() = segments.flatMap { it.flights }

    val allLayovers: List<Layover> get() = segments.flatMap { it.layovers }
}
