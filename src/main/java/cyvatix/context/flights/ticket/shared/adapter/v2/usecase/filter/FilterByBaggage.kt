/*
 * Only the BAGGAGE offer type narrows the list to proposals with baggage; every other type returns
 * the list unchanged.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.usecase.filter

import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType

fun List<Proposal>.filterByBaggage(
  offerType: TicketOfferType
) = when (offerType) {
  TicketOfferType.BAGGAGE -> filter { proposal -> proposal.hasBaggage }
  else -> this
}
