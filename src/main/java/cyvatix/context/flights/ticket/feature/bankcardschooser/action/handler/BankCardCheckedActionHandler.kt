/*
 * Handles a user toggling a bank card in the chooser. It reads the current bank-cards state and
 * decides which cards the toggle affects, taking the Mir excluder row into account. It then
 * recalculates the excluded list and sends a ticket update carrying the new bank-cards filter.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.action.handler

import cyvatix.context.flights.ticket.feature.bankcardschooser.BankCardsState
import cyvatix.context.flights.ticket.feature.bankcardschooser.action.BankCardChooserAction
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.GetBankCardsStateUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.RecalculateExcludedBankCardsUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.BankCardsChooserViewState
import cyvatix.context.flights.ticket.shared.details.model.domain.filter.BankCardsFilter
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.usecase.UpdateTicketUseCase
import cyvatix.context.ticket.feature.bankcardschooser.viewstate.items.MirExcluderViewState

class BankCardCheckedActionHandler(
    private val getBankCardsState: GetBankCardsStateUseCase,
    private val recalculateExcludedBankCards: RecalculateExcludedBankCardsUseCase,
    private val updateTicket: UpdateTicketUseCase,
) {
    operator fun invoke(state: BankCardsChooserViewState, action: BankCardChooserAction.CardChecked) {
        val bankCardsState: BankCardsState = getBankCardsState()
        // This is null when `state.items` holds no `MirExcluderViewState`. The `!= true` check
        // below treats null the same as unchecked.
        val isMirExcluderChecked = state.items
            .filterIsInstance<MirExcluderViewState>()
            .firstOrNull()
            ?.isChecked

        // If `RU_CARD` is toggled while the excluder is unchecked or absent, `RU_CARD` and
        // `RU_MIR` flip together. If the excluder is checked, only `RU_CARD` flips and the
        // `RU_MIR` exclusion stays as it is.
        val bankCardsToExclude =
            if (action.bankCard == BankCard.RU_CARD && isMirExcluderChecked != true) {
                listOf(BankCard.RU_CARD, BankCard.RU_MIR)
            } else {
                listOf(action.bankCard)
            }
        val newExcludedBankCards = recalculateExcludedBankCards(bankCardsState.excludedBankCards, bankCardsToExclude)

        // Only `bankCardsFilter` is replaced. All other ticket filters are carried over through
        // `copy`.
        updateTicket(
            ticketSign = bankCardsState.ticketSign,
            offerType = bankCardsState.selectedOfferType,
            ticketFilters = bankCardsState.ticketFilters.copy(bankCardsFilter = BankCardsFilter(newExcludedBankCards))
        )
    }
}
