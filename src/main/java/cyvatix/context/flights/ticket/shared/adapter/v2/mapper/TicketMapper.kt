/*
 * Assembles the screen's Ticket from an engine ticket. Each engine proposal goes through
 * OfferMapper with the gates map, the itinerary is built from the main proposal, and drawer
 * proposals from the ticket service are converted here. The offer type decides which offer is
 * selected, and carriers are gathered from all flights.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.mapper

import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.ItineraryMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.offer.OfferMapper
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketBaggage
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketCarrier
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOfferType
import cyvatix.context.flights.ticket.shared.service.domain.model.DrawerProposal
import cyvatix.context.flights.ticket.shared.service.domain.model.TicketBlet
import cyvatix.context.flights.general.shared.engine.model.Ticket as EngineTicket

/**
 * The engine's ticket, its proposals already filtered, as the ticket screen shows it, with the
 * drawer and gates of the ticket service's answer when there is one.
 */
class TicketMapper(
    private val itineraryMapper: ItineraryMapper,
    private val offerMapper: OfferMapper,
) {
    /**
     * A null blet yields empty drawer offers and gates, while the engine's proposals are mapped
     * either way.
     */
    operator fun invoke(ticket: EngineTicket, gates: Map<GateId, Gate>, offerType: TicketOfferType, blet: TicketBlet?): Ticket {
        // The main offer is mapped once and reused both as mainOffer and as the fallback for
        // selectedOffer.
        val mainOffer = offerMapper(ticket.proposals.main, gates)
        // With BAGGAGE chosen, this offer becomes the selected one; with MAIN chosen, or with no
        // baggage proposal in the ticket, the main offer is selected instead.
        val baggageOffer = ticket.proposals.baggage?.let { offerMapper(it, gates) }
        // allCarriers keeps one entry per distinct code and name pair in flight order, so flights
        // by carriers A, A, B give [A, B], while one code under two names appears twice.
        return Ticket(
            sign = ticket.signature.value,
            itinerary = itineraryMapper(ticket, ticket.proposals.main),
            mainOffer = mainOffer,
            selectedOffer = baggageOffer.takeIf { offerType == TicketOfferType.BAGGAGE } ?: mainOffer,
            filteredOffers = ticket.proposals.all.map { offerMapper(it, gates) },
            drawerOffers = blet?.drawerProposalsToShow.orEmpty().map { it.toOffer() },
            gates = blet?.gates.orEmpty(),
            badges = ticket.badges,
            mainOperatingCarrier = ticket.mainOperatingCarrier.code.value,
            allCarriers = ticket.allFlights.map { TicketCarrier(it.carrier.code, it.carrier.name.default.orEmpty()) }.distinct(),
            tags = ticket.tags,
            rating = ticket.rating,
            popularity = ticket.popularity,
        )
    }

    /**
     * A drawer proposal has one price, used as both unified and original price, and its seat count
     * is unknown. Baggage is the least generous across its flights, so Included(2) and Included(1)
     * give Included(1), adding NotIncluded gives NotIncluded, and no terms give Unknown.
     */
    private fun DrawerProposal.toOffer() = TicketOffer(
        id = id,
        gateInfo = gateInfo,
        unifiedPrice = price,
        originPrice = price,
        baggage = flightTerms.map { it.baggage }.least(),
        handbagInfo = flightTerms.map { it.handbags }.least(),
        isCharter = flightTerms.any { it.isCharter },
        orderId = orderId,
        weight = weight,
        tags = tags,
        cashback = cashback,
        availableSeatsCount = null,
        bankCards = acceptedCards,
    )

    /**
     * The allowance of the flight with the least: unknown, then not included, then fewest pieces.
     */
    private fun List<TicketBaggage>.least(): TicketBaggage =
        firstOrNull { it is TicketBaggage.Unknown }
            ?: firstOrNull { it is TicketBaggage.NotIncluded }
            ?: filterIsInstance<TicketBaggage.Included>().minByOrNull { it.count }
            ?: TicketBaggage.Unknown
}
