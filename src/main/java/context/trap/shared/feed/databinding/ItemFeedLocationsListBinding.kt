/*
 * View binding for the locations row, which uses only the recycler that lists locations; bind
 * resolves it by id and throws IllegalArgumentException if the layout lacks it.
 */
package context.trap.shared.feed.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import context.trap.shared.feed.R

class ItemFeedLocationsListBinding private constructor(
    private val root: View,
    val locationsRecyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ItemFeedLocationsListBinding(
            view,
            view.requireViewById(R.id.locationsRecyclerView),
        )
    }
}
