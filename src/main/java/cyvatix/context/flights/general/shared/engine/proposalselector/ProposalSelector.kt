package cyvatix.context.flights.general.shared.engine.proposalselector

import cyvatix.context.flights.general.shared.engine.comparators.proposal.PriceProposalComparator
import cyvatix.context.flights.general.shared.engine.comparators.proposal.WeightProposalComparator
import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * Picks the proposal a ticket shows first: the cheapest and, among equal prices, the heaviest.
 */
class ProposalSelector {
    /**
     * minWith throws on an empty list, so callers must pass at least one proposal.
     */
    operator fun invoke(proposals: List<Proposal>): Proposal =
        proposals.minWith(PriceProposalComparator.then(WeightProposalComparator))
}
