/*
 * Builds one mutable proposal from a proposal DTO by passing each part of the DTO to its own
 * mapper. The ticket's segments, the chunk's flights and the carrier lookup are passed in so that
 * terms can refer to shared objects. Most price and cashback parts are scaled by the passenger
 * count, but the per-person price always uses a count of one. Notices always start as null.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads.AdLabel
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.model.MutableProposal
import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.ProposalDto
import cyvatix.context.flights.general.shared.engine.model.Carrier
import cyvatix.context.flights.general.shared.engine.model.Flight
import cyvatix.context.flights.general.shared.engine.model.TicketSegment
import cyvatix.context.flights.general.shared.engine.modelids.CarrierIata
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId

internal object ProposalMapper {
    /**
     * Prices, cashback and flight terms get `passengersCount`, but `pricePerPerson` is mapped with
     * 1, so a missing per-person price becomes the total price treated as a one-person amount. The
     * badge, tag and bank card lists become empty or null when the DTO has none.
     */
    fun map(
        dto: ProposalDto,
        segments: List<TicketSegment>,
        flights: List<Flight>,
        carriers: Map<CarrierIata, Carrier>,
        language: String,
        passengersCount: Int
    ) = MutableProposal(
        id = ProposalId(dto.id),
        gateId = GateId(dto.agentId.toString()),
        originPrice = PriceMapper.map(dto.price, passengersCount),
        // Falls back to the total price when no per-person price is given
        pricePerPerson = PriceMapper.map(dto.pricePerPerson ?: dto.price, 1),
        unifiedPrice = PriceMapper.map(dto.unifiedPrice, passengersCount),
        cashback = CashbackMapper.map(dto.cashback, passengersCount),
        flightTerms = FlightTermsMapper.map(dto.flightTerms, flights, carriers, passengersCount),
        transferTerms = TransferTermsMapper.map(dto.transferTerms, segments),
        weight = dto.weight,
        fromMainAirline = dto.fromMainAirline,
        badges = dto.badges?.map { BadgeMapper.map(it, language) }.orEmpty(),
        tags = dto.tags?.map(ProposalTagMapper::map).orEmpty(),
        bankCards = dto.acceptedCards?.let(BankCardsMapper::BankCards),
        adLabel = dto.adLabel?.let(::AdLabel),
        notices = null
    )
}
