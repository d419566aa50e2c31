/*
 * Draws a DirectTicketsGroupingViewState as one TextView, one line per item.
 */
package cyvatix.context.flights.results.shared.directticketsgrouping

import android.view.View
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ExpandButtonState
import cyvatix.context.flights.results.shared.directticketsgrouping.DirectTicketsGroupingViewState.ItemViewState

/**
 * The grouping as plain rows: the cheapest other ticket, then one row of times per carrier.
 */
class DirectTicketsGroupingItem(
    private val viewState: DirectTicketsGroupingViewState,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_direct_tickets_grouping

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The layout's root must be a TextView, or this cast throws.
        val view = viewHolder.itemView as TextView
        // Lines follow the order of the view state's items.
        view.text = viewState.items.joinToString("\n") { it.toText(view) }
    }

    /**
     * Schedule rows are cut to ticketsCountLimit only while COLLAPSED; with HIDDEN every row
     * shows. Each row joins its non-null departure and return with the dash, and rows are
     * separated by ", ". For example, rows (10:00, 18:00) and (12:00, null) become "carrier:
     * 10:00<dash>18:00, 12:00".
     */
    private fun ItemViewState.toText(view: View): String = when (this) {
        is ItemViewState.ScheduleItemViewState -> {
            val rows = if (viewState.expandButtonState == ExpandButtonState.COLLAPSED) {
                schedule.take(viewState.ticketsCountLimit)
            } else {
                schedule
            }
            // Read from the shared core string resources rather than this module's R.
            val dash = view.context.getString(ru.cyvatix.core.strings.R.string.symbol_dash)
            "$carrier: " + rows.joinToString { listOfNotNull(it.departure, it.`return`).joinToString(dash) }
        }
        is ItemViewState.TransferItemViewState ->
            view.context.getString(R.string.direct_tickets_grouping_with_transfer, carriers)
        is ItemViewState.DifferentCarriersItemViewState ->
            view.context.getString(R.string.direct_tickets_grouping_different_carriers, carriers)
    }
}
