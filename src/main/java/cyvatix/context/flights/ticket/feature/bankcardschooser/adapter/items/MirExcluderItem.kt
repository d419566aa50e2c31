/*
 * Binds the single row that toggles excluding BankCard.RU_MIR. It reuses the bank card checkbox
 * layout with a fixed label and reports each user check change.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.adapter.items

import android.widget.CheckBox
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.flights.ticket.feature.details.R
import cyvatix.context.ticket.feature.bankcardschooser.viewstate.items.MirExcluderViewState

internal class MirExcluderItem(
    private val state: MirExcluderViewState,
    private val onChecked: (Boolean) -> Unit,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_bank_card

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val checkBox = viewHolder.itemView as CheckBox
        // Cleared before isChecked is set, so the programmatic check does not call onChecked.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setText(R.string.ticket_bank_card_without_mir)
        checkBox.isChecked = state.isChecked
        checkBox.setOnCheckedChangeListener { _, checked -> onChecked(checked) }
    }

    /**
     * Any two of these items match as the same row, so only the checked state decides whether it
     * is redrawn.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is MirExcluderItem

    override fun hasSameContentAs(other: Item<*>): Boolean = other is MirExcluderItem && other.state == state
}
