/*
 * A list row that shows the metropolitan switch and passes taps to the caller.
 */
package cyvatix.context.flights.results.shared.metropolitan

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class MetropolitanSwitchModeItem(
    private val viewState: MetropolitanSwitchModeViewState,
    private val onClick: () -> Unit,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_metropolitan_switch_mode

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The layout root must be a MetropolitanSwitchModeView, or the cast throws.
        val view = viewHolder.itemView as MetropolitanSwitchModeView
        view.setData(viewState)
        // Set on every bind, so a recycled view calls this item's callback.
        view.setOnClickListener { onClick() }
    }
}
