package cyvatix.context.flights.general.shared.engine.comparators.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * The cheaper proposal (by unified price) comes first.
 */
object PriceProposalComparator : Comparator<Proposal> by compareBy({ it.unifiedPrice })
