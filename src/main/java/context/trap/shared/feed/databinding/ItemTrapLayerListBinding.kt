/*
 * View binding for the category list row: a title and the recycler of categories, each resolved
 * once by id when bind is called. requireViewById throws IllegalArgumentException for a missing
 * id.
 */
package context.trap.shared.feed.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import context.trap.shared.feed.R

class ItemTrapLayerListBinding private constructor(
    private val root: View,
    val layerListTitle: TextView,
    val layerListRecycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ItemTrapLayerListBinding(
            view,
            view.requireViewById(R.id.layerListTitle),
            view.requireViewById(R.id.layerListRecycler),
        )
    }
}
