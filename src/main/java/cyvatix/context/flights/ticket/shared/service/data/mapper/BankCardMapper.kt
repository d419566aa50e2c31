package cyvatix.context.flights.ticket.shared.service.data.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.ticket.shared.service.ApiBletQuery

/**
 * Matches on type equality; the first enum constant with that type wins.
 */
object BankCardMapper {
    /**
     * Null for a card type the app doesn't know.
     */
    fun BankCard(dto: ApiBletQuery.AcceptedCard): BankCard? = BankCard.values().find { it.type == dto.type }
}
