package cyvatix.context.flights.results.feature.results.ui

import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.flights.results.feature.results.R

/**
 * A row of plain text: a placeholder while the search runs, an informer or an empty state.
 */
internal data class ResultsMessageItem(val text: String) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_results_message

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = text
    }

    /**
     * Any two message rows count as the same row, so a changed text rebinds it in place instead of
     * removing one row and inserting another.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is ResultsMessageItem
}
