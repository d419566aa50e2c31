package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

/**
 * One direction of a legacy ticket: its flights and the layovers between them.
 */
class ProposalSegment {
    /**
     * Empty by default, so a fresh segment has no flights or layovers.
     */
    var flights: List<Flight> = emptyList()
    var layovers: List<Layover> = emptyList()
}
