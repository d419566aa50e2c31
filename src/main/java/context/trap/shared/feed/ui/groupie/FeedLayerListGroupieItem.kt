/*
 * Binds a layers-list feed entry by setting the title and filling a Groupie adapter with one
 * FeedTrapLayerItem per layer. The adapter is attached to the recycler only if it has none yet.
 * Each layer's click callback is forwarded with the enclosing feed item added.
 */
package context.trap.shared.feed.ui.groupie

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import context.trap.shared.feed.databinding.ItemTrapLayerListBinding
import context.trap.shared.feed.domain.entity.FeedItem

internal fun ItemTrapLayerListBinding.bind(
    item: FeedItem.LayersList,
    adapter: GroupAdapter<GroupieViewHolder>,
    onCategoryClickedAction: (Long, String, FeedItem, String) -> Unit,
) {
    layerListTitle.text = item.title

    adapter.update(item.mapToItems(onCategoryClickedAction))

    if (layerListRecycler.adapter == null) {
        layerListRecycler.adapter = adapter
    }
}

internal fun FeedItem.LayersList.mapToItems(onCategoryClickedAction: (Long, String, FeedItem, String) -> Unit) =
    trapLayers.mapIndexed { index, trapLayer ->
        FeedTrapLayerItem(
            trapLayer,
            isLastLayer = index == trapLayers.size - 1,
        ) { id, type, statisticsPremiumType ->
            onCategoryClickedAction(id, type, this, statisticsPremiumType)
        }
    }
