package cyvatix.context.flights.general.shared.engine.model.tags

/**
 * A server tag of a proposal, kept as its raw [origin] string.
 */
data class ProposalTag(val origin: String)
