/*
 * Assembles the ticket offer for one proposal. Most fields are copied from the proposal directly,
 * and the rest are derived through injected mappers and a use case.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.features.offer

import cyvatix.context.flights.general.shared.engine.model.Gate
import cyvatix.context.flights.general.shared.engine.model.Proposal
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.ticket.shared.adapter.v2.features.baggage.BaggageMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.mapper.BankCardMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.mapper.TicketCashbackMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.IsProposalCharterUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

class OfferMapper(
    private val baggageMapper: BaggageMapper,
    private val gateInfoMapper: GateInfoMapper,
    private val isProposalCharter: IsProposalCharterUseCase
) {
    /**
     * Gate info is resolved from the proposal's gate id against the supplied gates map. The same
     * baggage mapper converts both the checked baggage minimum and the hand baggage minimum.
     */
    operator fun invoke(proposal: Proposal, gates: Map<GateId, Gate>): TicketOffer {
        // Charter status comes from the use case rather than from a proposal field. Cashback is
        // wrapped by TicketCashbackMapper.TicketCashback. A null bank card list stays null;
        // otherwise each card is converted in order.
        return TicketOffer(
            id = proposal.id,
            gateInfo = gateInfoMapper(proposal.gateId, gates),
            unifiedPrice = proposal.unifiedPrice,
            originPrice = proposal.originPrice,
            baggage = baggageMapper(proposal.minBaggage),
            handbagInfo = baggageMapper(proposal.minHandbags),
            isCharter = isProposalCharter(proposal),
            orderId = proposal.orderId,
            weight = proposal.weight,
            tags = proposal.tags,
            cashback = TicketCashbackMapper.TicketCashback(proposal.cashback),
            availableSeatsCount = proposal.availableSeatsCount,
            bankCards = proposal.bankCards?.map(BankCardMapper::BankCard)
        )
    }
}
