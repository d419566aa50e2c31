/*
 * One card row: its texts, its checked and indent flags, and the card it stands for.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items

import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.library.android.resource.TextModel

data class BankCardViewState(
    val title: TextModel,
    val subtitle: TextModel?,
    val priceText: TextModel,
    val isChecked: Boolean,
    val isIndented: Boolean,
    val bankCard: BankCard,
)
