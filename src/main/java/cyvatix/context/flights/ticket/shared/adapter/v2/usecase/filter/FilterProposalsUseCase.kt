/*
 * Narrows a ticket's proposals by running each local filter in turn and then the baggage
 * offer-type filter. The ticket is then rebuilt through CopyTicketUseCase, so the result is
 * re-sorted and gets new default proposals.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.usecase.filter

import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.CopyTicketUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.TicketFilters
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType

/**
 * Filters [Ticket]'s proposals with [TicketFilters.localTicketFilters]
 * and after that filters baggage proposals based on [TicketOfferType].
 */
class FilterProposalsUseCase(
  private val copyTicketUseCase: CopyTicketUseCase
) {
  operator fun invoke(ticket: Ticket, offerType: TicketOfferType, filters: TicketFilters): Ticket {
    // Each filter receives the previous filter's output, starting from all proposals; with no
    // local filters, the full list passes through.
    val filteredByFilters = filters.localTicketFilters().fold(
      initial = ticket.proposals.all
    ) { acc, filter ->
      filter.filter(acc)
    }
    val filteredProposals = filteredByFilters.filterByBaggage(offerType = offerType)

    // An empty filtered list still gives a copy, with a null default baggage proposal.
    return copyTicketUseCase(ticket = ticket, proposals = filteredProposals)
  }
}
