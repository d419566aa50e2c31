/*
 * Builds a replacement ticket from a new proposal list. The proposals are sorted first, so both
 * defaults are picked from sorted order. One selector, fetched once per call, picks the default
 * proposal from the whole sorted list and the default baggage proposal from its baggage-only
 * subset.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.usecase

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.ticket.shared.adapter.v2.features.downgrade.GetProposalSelectorUseCase

/**
 * Creates a new ticket copy with sorted proposals and sets default proposal and baggage proposal.
 */
class CopyTicketUseCase(
  private val copyTicket: cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase,
  private val getProposalSelector: GetProposalSelectorUseCase,
  private val getBaggageProposals: ExtractBaggageProposalsUseCase,
  private val sortProposals: SortProposalsUseCase
) {
  operator fun invoke(ticket: Ticket, proposals: List<Proposal>): Ticket {
    val proposalSelector = getProposalSelector()
    val sortedProposals = sortProposals(proposals)

    // When no proposal has baggage, the default baggage proposal is null and the selector is not
    // run on an empty list.
    return copyTicket(
      ticket = ticket,
      proposals = sortedProposals,
      defaultProposal = proposalSelector(sortedProposals),
      defaultBaggageProposal = getBaggageProposals(sortedProposals)
        .takeIf { it.isNotEmpty() }
        ?.let { proposalSelector(it) }
    )
  }
}
