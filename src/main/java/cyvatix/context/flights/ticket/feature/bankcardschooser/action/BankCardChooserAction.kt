/*
 * User actions from the chooser list: a single card checked or unchecked, or the BankCard.RU_MIR
 * exclusion row toggled.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.action

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard

sealed class BankCardChooserAction {
    data class CardChecked(val checked: Boolean, val bankCard: BankCard) : BankCardChooserAction()
    data class ExcludeMirChecked(val checked: Boolean) : BankCardChooserAction()
}
