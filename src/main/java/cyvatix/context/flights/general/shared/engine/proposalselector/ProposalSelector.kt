package cyvatix.context.flights.general.shared.engine.proposalselector

import cyvatix.context.flights.general.shared.engine.comparators.proposal.PriceProposalComparator
import cyvatix.context.flights.general.shared.engine.comparators.proposal.WeightProposalComparator
import cyvatix.context.flights.general.shared.engine.model.Proposal

/**
 * Picks the proposal a ticket shows first: the first by [comparator], by default the cheapest and,
 * among equal prices, the heaviest.
 */
open class ProposalSelector(
    private val comparator: Comparator<Proposal> = PriceProposalComparator.then(WeightProposalComparator),
) {
    open operator fun invoke(proposals: List<Proposal>): Proposal = proposals.minWith(comparator)
}
