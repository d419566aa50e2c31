/*
 * Converts the ticket model's bank card back to the engine's by constant name; a name the engine
 * lacks makes valueOf throw.
 */
package cyvatix.context.flights.ticket.shared.details.model.domain.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.general.shared.engine.model.BankCard as EngineBankCard

object BankCardMapper {
    fun BankCard(bankCard: BankCard): EngineBankCard = EngineBankCard.valueOf(bankCard.name)
}
