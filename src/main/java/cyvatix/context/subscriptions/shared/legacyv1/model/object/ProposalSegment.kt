package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.Layover

data class ProposalSegment(
    val flights: List<Flight>,
    val layovers: List<Layover>,
)
