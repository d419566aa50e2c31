/*
 * Carries one proposal of a ticket: the gate, the order id, prices and cashback both in total and
 * per person, flight terms, tags, an optional informer message with its NoticeType, an optional
 * type title with its icon, a weight, the primary-button flag and the accepted bank cards, which
 * may be null.
 */
package cyvatix.context.flights.ticket.shared.service.domain.model

import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.modelids.OrderId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketCashback
import cyvatix.shared.price.Price

data class DrawerProposal(
    val id: ProposalId,
    val gateInfo: GateInfo,
    val cashback: TicketCashback?,
    val cashbackPerPerson: TicketCashback?,
    val orderId: OrderId,
    val flightTerms: List<TicketFlightTerm>,
    val informerMessage: String?,
    val informerType: NoticeType?,
    val isPrimaryButton: Boolean,
    val price: Price,
    val pricePerPerson: Price,
    val tags: List<ProposalTag>,
    val typeTitle: String?,
    val typeTitleIcon: TypeTitleIcon?,
    val weight: Int,
    val acceptedCards: List<BankCard>?,
)
