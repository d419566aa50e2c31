package cyvatix.context.flights.general.shared.engine.comparators.proposal

import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * The proposal with the greater weight comes first.
 */
object WeightProposalComparator : Comparator<Proposal> by compareByDescending({ it.weight })
