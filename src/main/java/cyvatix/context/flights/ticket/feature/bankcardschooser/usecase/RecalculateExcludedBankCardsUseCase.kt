/*
 * Toggles a group of cards in the excluded list. The group is removed if every card is already
 * excluded; otherwise it is added, and duplicates are then dropped.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.usecase

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard

class RecalculateExcludedBankCardsUseCase {
    operator fun invoke(
        currentExcludedBankCards: List<BankCard>,
        excludedBankCard: List<BankCard>
    ): List<BankCard> {
        // For example, current `[RU_CARD]` plus toggle `[RU_CARD, RU_MIR]` is not fully contained,
        // so the cards are added, giving `[RU_CARD, RU_MIR]`. Toggling the same group again
        // removes both. An empty toggle list leaves the list unchanged.
        val newExcludedBankCards = if (currentExcludedBankCards.containsAll(excludedBankCard)) {
            currentExcludedBankCards.minus(excludedBankCard)
        } else {
            currentExcludedBankCards.plus(excludedBankCard)
        }

        // `toSet` keeps the first occurrence order while removing the duplicate that `plus` can
        // create.
        return newExcludedBankCards.toSet().toList()
    }
}
