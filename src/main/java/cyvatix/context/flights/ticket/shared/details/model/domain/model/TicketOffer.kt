/*
 * Offer model for both engine proposals and the ticket service's drawer proposals; for drawer
 * offers both prices are equal and the seat count is null, and bankCards lists the cards the offer
 * accepts.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.model

import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.modelids.OrderId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId
import cyvatix.shared.price.Price

/**
 * One proposal of the ticket as the ticket screen shows it.
 */
data class TicketOffer(
    val id: ProposalId,
    val gateInfo: GateInfo,
    val unifiedPrice: Price,
    val originPrice: Price,
    val baggage: TicketBaggage,
    val handbagInfo: TicketBaggage,
    val isCharter: Boolean,
    val orderId: OrderId,
    val weight: Int,
    val tags: List<ProposalTag>,
    val cashback: TicketCashback?,
    val availableSeatsCount: Int?,
    val bankCards: List<BankCard>?,
) {
    /**
     * Derived from cashback on every read, so it always agrees with it.
     */
    val isCashbackAvailable: Boolean get() = cashback != null
}
