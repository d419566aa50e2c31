/*
 * View binding for the category grid row: the emoji, title, inner recycler and button views are
 * each looked up once by id in bind, using requireViewById, which throws if an id is absent.
 */
package context.trap.shared.feed.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import context.trap.shared.feed.R

class ItemTrapFourPoiBinding private constructor(
    private val root: View,
    val layerGridEmoji: ImageView,
    val titleTextView: TextView,
    val layerGridRecycler: RecyclerView,
    val layerGridButtonGroup: View,
    val layerGridButtonContainer: View,
    val layerGridButtonText: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * FeedItemsFactory pairs this binding with R.layout.item_trap_four_poi; any other layout
         * works only if it defines every id looked up here.
         */
        fun bind(view: View) = ItemTrapFourPoiBinding(
            view,
            view.requireViewById(R.id.layerGridEmoji),
            view.requireViewById(R.id.titleTextView),
            view.requireViewById(R.id.layerGridRecycler),
            view.requireViewById(R.id.layerGridButtonContainer),
            view.requireViewById(R.id.layerGridButtonContainer),
            view.requireViewById(R.id.layerGridButtonText),
        )
    }
}
