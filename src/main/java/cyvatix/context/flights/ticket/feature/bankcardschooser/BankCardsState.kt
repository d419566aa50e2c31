/*
 * Snapshot of one open ticket for the bank card chooser. It holds the ticket's sign, selected
 * offer type, current filters and excluded cards, plus all its offers sorted by price and its main
 * offer.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser

import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.TicketFilters
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType

data class BankCardsState(
    val ticketSign: TicketSign,
    val selectedOfferType: TicketOfferType,
    val ticketFilters: TicketFilters,
    val excludedBankCards: List<BankCard>,
    val allOffers: List<TicketOffer>,
    val mainOffer: TicketOffer,
)
