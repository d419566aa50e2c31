/*
 * Hands out the ProposalSelector given at construction; each call returns that same instance.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.downgrade

import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector

class GetProposalSelectorUseCase(
    private val proposalSelector: ProposalSelector,
) {
    operator fun invoke(): ProposalSelector = proposalSelector
}
