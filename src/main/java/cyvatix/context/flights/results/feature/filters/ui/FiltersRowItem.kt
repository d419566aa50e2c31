/*
 * Binds one row of the filters list, deciding what to set by the view the layout inflates: a
 * TextView gets the title, and a CheckBox, itself a TextView, also gets the checked state and a
 * change listener.
 */
package cyvatix.context.flights.results.feature.filters.ui

import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * A row of the filters list: a divider, a header with [title], or a check box that reports its
 * changes to [onChecked].
 */
internal class FiltersRowItem(
    @LayoutRes private val layout: Int,
    private val title: String = "",
    private val checked: Boolean = false,
    private val onChecked: (Boolean) -> Unit = {},
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = layout

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        (view as? TextView)?.text = title
        if (view is CheckBox) {
            // Cleared first so that setting isChecked on a recycled view does not fire the
            // callback of the row it showed before.
            view.setOnCheckedChangeListener(null)
            view.isChecked = checked
            view.setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
        }
    }

    // Rows are matched by title alone, so two rows with the same title are treated as the same
    // item.
    override fun isSameAs(other: Item<*>): Boolean = other is FiltersRowItem && other.title == title

    // Content differs only when the checked state does; a new callback alone does not trigger a
    // rebind.
    override fun hasSameContentAs(other: Item<*>): Boolean = isSameAs(other) && (other as FiltersRowItem).checked == checked
}
