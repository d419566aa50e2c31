/*
 * One proposal for a ticket. Its stored properties hold three prices, an optional cashback, flight
 * terms keyed by FlightSign, nested transfer terms, badges, tags and optional cards, ad label and
 * notices. Available seats, minimum baggage and handbags, the baggage flag and the order id are
 * getters that call helper functions on every read, unless an implementation overrides them.
 */
package cyvatix.context.flights.general.shared.engine.model

import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateAvailableSeatsCount
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateHasBaggage
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateMinBaggage
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.calculateMinHandbags
import cyvatix.context.flights.general.shared.engine.internal.modeldelegate.createOrderId
import cyvatix.context.flights.general.shared.engine.model.ads.AdLabel
import cyvatix.context.flights.general.shared.engine.model.tags.ProposalTag
import cyvatix.context.flights.general.shared.engine.modelids.FlightSign
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.OrderId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId
import cyvatix.shared.price.Price

interface Proposal {
    val id: ProposalId
    val gateId: GateId
    val originPrice: Price
    val pricePerPerson: Price
    /**
     * Ticket.Proposals.price and the cheapest-badge choice both compare proposals by this price
     * rather than by originPrice or pricePerPerson.
     */
    val unifiedPrice: Price
    val cashback: Cashback?
    val flightTerms: Map<FlightSign, FlightTerm>
    val transferTerms: List<List<TransferTerm>>
    val weight: Int
    val fromMainAirline: Boolean
    val badges: List<Badge>
    val tags: List<ProposalTag>
    val bankCards: List<BankCard>?
    val adLabel: AdLabel?
    val notices: List<String>?

    val availableSeatsCount: Int? get() = calculateAvailableSeatsCount()
    val minBaggage: Baggage get() = calculateMinBaggage()
    val hasBaggage: Boolean get() = calculateHasBaggage()
    val minHandbags: Baggage get() = calculateMinHandbags()
    val orderId: OrderId get() = createOrderId()
}
