package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.comparators.proposal.PriceProposalComparator
import cyvatix.context.flights.general.shared.engine.comparators.proposal.WeightProposalComparator
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.flights.search.gatesdowngrade.v2.comparator.GatesDowngradeProposalComparator
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase

/**
 * The [Proposal]'s sorting priority is:
 * 1. Price
 * 2. Weight
 * 3. Gates downgrade (only when downgrade options are available)
 *
 * For comparing prices [PriceProposalComparator] is used, for weight comparison - [WeightProposalComparator],
 * and for gates downgrade - [GatesDowngradeProposalComparator].
 */
class SortProposalsUseCase(
  private val getGatesDowngradeOptions: GetGatesDowngradeOptionsUseCase
) {
  operator fun invoke(proposals: List<Proposal>): List<Proposal> {
    // Price decides first; weight only breaks price ties, and gates downgrade only breaks ties on
    // both.
    val proposalsComparator = PriceProposalComparator
      .then(WeightProposalComparator)
      .thenNotNull(getGatesDowngradeOptions()?.let(::GatesDowngradeProposalComparator))

    // sortedWith is stable, so proposals equal under every comparator keep their input order.
    return proposals.sortedWith(proposalsComparator)
  }

  /**
   * Chains comparator after this one, or returns this unchanged when comparator is null.
   */
  private fun <T> Comparator<T>.thenNotNull(comparator: Comparator<T>?): Comparator<T> {
    return comparator?.let(this::then) ?: this
  }
}
