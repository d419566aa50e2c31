/*
 * Converts a list of bank cards into the list of their type values, keeping the input order.
 */
package cyvatix.context.flights.general.shared.engine.impl.service.mapper.request

import cyvatix.context.flights.general.shared.engine.model.BankCard

object BankCardsMapper {
    fun BankCards(bankCardsDto: List<BankCard>): List<String> = bankCardsDto.map(BankCard::type)
}
