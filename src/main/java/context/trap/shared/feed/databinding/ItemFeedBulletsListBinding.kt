/*
 * Holds the views of the bullets row: its title text and the recycler for its bullets, each looked
 * up by id once when bind is called.
 */
package context.trap.shared.feed.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import context.trap.shared.feed.R

class ItemFeedBulletsListBinding private constructor(
    private val root: View,
    val feedBulletsTitle: TextView,
    val feedBulletsRecycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws IllegalArgumentException if either id is missing, so a layout
         * that does not match fails here.
         */
        fun bind(view: View) = ItemFeedBulletsListBinding(
            view,
            view.requireViewById(R.id.feedBulletsTitle),
            view.requireViewById(R.id.feedBulletsRecycler),
        )
    }
}
