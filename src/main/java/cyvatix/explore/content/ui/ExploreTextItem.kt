package cyvatix.explore.content.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import daldedex.volspaschers.R

/**
 * A row of one text in [layout] (a text view); tapping it calls [onClick], if any.
 */
open class ExploreTextItem(
    private val text: CharSequence,
    @LayoutRes private val layout: Int = R.layout.item_explore_text,
    private val onClick: (() -> Unit)? = null,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = layout

    /**
     * The item view must itself be a TextView, or the cast fails.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = text
        // A null onClick clears any listener left on a recycled view from an earlier bind.
        viewHolder.itemView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
    }
}
