/*
 * Fills a Groupie adapter with one LocationGroupieItem per location. The adapter is attached to
 * the recycler only when it has none, so later binds just update the list.
 */
package context.trap.shared.feed.ui.groupie

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import context.trap.shared.feed.databinding.ItemFeedLocationsListBinding
import context.trap.shared.feed.domain.entity.FeedItem

internal fun ItemFeedLocationsListBinding.bind(
    item: FeedItem.Locations,
    adapter: GroupAdapter<GroupieViewHolder>
) {
    adapter.update(
        item.locations.map { location ->
            LocationGroupieItem(location)
        }
    )

    if (locationsRecyclerView.adapter == null) {
        locationsRecyclerView.adapter = adapter
    }
}
