/*
 * Binds one bank card row as a checkbox whose text stacks the title, the optional subtitle and the
 * price on separate lines. User check changes are reported together with this card. Diffing treats
 * rows for the same card as one item and redraws it only when its whole state changed.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.adapter.items

import android.widget.CheckBox
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.BankCardViewState
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.library.android.resource.get

internal class BankCardItem(
    private val state: BankCardViewState,
    private val onChecked: (Boolean, BankCard) -> Unit,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_bank_card

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The item_bank_card layout's root view must be a CheckBox for this cast to work.
        val checkBox = viewHolder.itemView as CheckBox
        val resources = checkBox.resources
        // The old listener is removed first, so setting isChecked below does not report a change
        // for a recycled view's previous card.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = listOfNotNull(state.title, state.subtitle, state.priceText).joinToString("\n") { resources[it] }
        checkBox.isChecked = state.isChecked
        checkBox.setOnCheckedChangeListener { _, checked -> onChecked(checked, state.bankCard) }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is BankCardItem && other.state.bankCard == state.bankCard

    override fun hasSameContentAs(other: Item<*>): Boolean = other is BankCardItem && other.state == state
}
