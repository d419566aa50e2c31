package cyvatix.context.subscriptions.shared.legacyv1.model.`object`

/**
 * One direction of a legacy ticket: its flights.
 */
class ProposalSegment {
    var flights: List<Flight> = emptyList()
}
