/*
 * Maps the proposal objects of the ticket query response into domain models, delegating prices,
 * terms, tags and cards to the other mappers. `ProposalToShow` builds the drawer entries, and
 * `GateInfo` extracts an agent description from a plain proposal.
 */
package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.ProposalId
import cyvatix.context.flights.ticket.shared.details.model.domain.model.GateInfo
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketCashback
import cyvatix.context.flights.ticket.shared.service.domain.model.DrawerProposal
import cyvatix.context.ticket.shared.service.ApiBletQuery

object ProposalMapper {

    /**
     * A missing `agent` makes `requireNotNull` throw IllegalArgumentException, so one such
     * proposal fails the whole mapping. Cashback fields are wrapped in `TicketCashback` only when
     * present. A null tag list becomes empty, while a null `acceptedCards` list stays null and
     * cards that `BankCardMapper` maps to null are dropped.
     */
    fun ProposalToShow(dto: ApiBletQuery.DrawerProposal): DrawerProposal =
        DrawerProposal(
            id = ProposalId(dto.id),
            gateInfo = GateInfoMapper.GateInfo(requireNotNull(dto.agent)),
            cashback = dto.cashback?.let { cashbackPrice ->
                TicketCashback(amount = PriceMapper.Price(cashbackPrice))
            },
            cashbackPerPerson = dto.cashbackPerPerson?.let { cashbackPerPersonPrice ->
                TicketCashback(amount = PriceMapper.Price(cashbackPerPersonPrice))
            },
            orderId = createOrderId(dto),
            flightTerms = dto.flightTerms.map(TicketFlightTermMapper::TicketFlightTerm),
            informerMessage = dto.informerMessage,
            informerType = NoticeTypeMapper.NoticeType(dto.informerType),
            isPrimaryButton = dto.isPrimaryButton,
            price = PriceMapper.Price(dto.price),
            pricePerPerson = PriceMapper.Price(dto.pricePerPerson),
            tags = dto.tags?.map(ProposalTagMapper::ProposalTag).orEmpty(),
            typeTitle = dto.typeTitle,
            typeTitleIcon = dto.typeTitleIcon?.let(TypeTitleIconMapper::TypeTitleIcon),
            weight = dto.weight,
            acceptedCards = dto.acceptedCards?.mapNotNull(BankCardMapper::BankCard),
        )

    /**
     * Unlike `ProposalToShow`, a proposal without an agent is tolerated here and yields null.
     */
    fun GateInfo(dto: ApiBletQuery.Proposal): GateInfo? {
        val agent = dto.agent ?: return null
        // The numeric agent id is turned into the string-based `GateId`, and a missing title
        // becomes an empty name.
        return GateInfo(
            id = GateId(agent.id.toString()),
            name = agent.title.orEmpty(),
            isAssisted = agent.isAssisted,
            null,
            isAirline = agent.isAirline,
        )
    }
}
