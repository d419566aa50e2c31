/*
 * Converts the engine's bank card to the ticket model's card by enum constant name; valueOf throws
 * IllegalArgumentException when the ticket model has no such name.
 */
package cyvatix.context.flights.ticket.shared.adapter.v2.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.general.shared.engine.model.BankCard as EngineBankCard

object BankCardMapper {
    fun BankCard(bankCard: EngineBankCard): BankCard = BankCard.valueOf(bankCard.name)
}
