/*
 * Maps the excluded bank card choice to the string label reported in statistics, checking the
 * filtered offers only for the RU_CARD case.
 */
package cyvatix.context.flights.ticket.feature.details.statistics.mapper

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer

internal object FilteredBankCardsTypeMapper {
    /**
     * The when has no else branch, so every BankCard value needs its own branch here.
     */
    fun FilteredBankCardsType(excludedBankCard: BankCard, filteredOffers: List<TicketOffer>): String {
        return when (excludedBankCard) {
            BankCard.WW_CARD -> excludedBankCard.type
            BankCard.RU_CARD -> if (filteredOffers.hasOnlyMir()) "ru_only_mir" else excludedBankCard.type
            BankCard.RU_MIR -> "without_mir"
        }
    }

    // True when every offer accepts exactly one card type, and that type is Mir.
    fun List<TicketOffer>.hasOnlyMir(): Boolean {
        // all returns true for an empty list, so RU_CARD with no filtered offers yields
        // ru_only_mir; a null bankCards fails the size check.
        return all {
            it.bankCards?.size == 1 && it.bankCards?.contains(BankCard.RU_MIR) == true
        }
    }
}
