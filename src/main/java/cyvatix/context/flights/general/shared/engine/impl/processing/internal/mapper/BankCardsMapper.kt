/*
 * Translates accepted-card DTOs into BankCard values by matching the region and system strings as
 * a pair; results keep the input order.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AcceptedCardDto
import cyvatix.context.flights.general.shared.engine.model.BankCard

internal object BankCardsMapper {

    fun BankCards(dto: List<AcceptedCardDto>): List<BankCard> {
        // Pairs other than the three matched below yield null and are dropped, so unknown cards
        // disappear without error while duplicates stay.
        return dto.mapNotNull {
            when {
                it.region == "ru" && it.system == "card" -> BankCard.RU_CARD
                it.region == "ru" && it.system == "mir" -> BankCard.RU_MIR
                it.region == "ww" && it.system == "card" -> BankCard.WW_CARD
                else -> null
            }
        }
    }
}
