/*
 * Binds a layer-grid feed entry into its view binding. It loads the layer emoji asynchronously
 * with Coil, sets the title and the optional button, and pushes an even-length list of pin items
 * into a shared Groupie adapter. A click on the button container reports the layer's id and type.
 * A click on a pin reports that pin. Both clicks pass along the feed item and a statistics type.
 */
package context.trap.shared.feed.ui.groupie

import android.view.View
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import context.trap.shared.feed.databinding.ItemTrapFourPoiBinding
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.TrapPin

internal fun ItemTrapFourPoiBinding.bind(
    item: FeedItem.LayerGrid,
    adapter: GroupAdapter<GroupieViewHolder>,
    onCategoryClickedAction: (Long, String, FeedItem, String) -> Unit,
    onPoiClickedAction: (TrapPin, FeedItem, String) -> Unit,
) {
    layerGridEmoji.apply {
        val imageLoader = Coil.imageLoader(context)
        val imageRequest = ImageRequest.Builder(context)
            .data(item.layerEmojiUrl)
            .target(this)
            .build()
        imageLoader.enqueue(imageRequest)
    }
    titleTextView.text = item.title
    layerGridButtonGroup.isVisible = item.button != null
    layerGridButtonText.text = item.button?.title
    adapter.update(item.mapToItems(onPoiClickedAction))

    // The adapter is attached only on the first bind, so later binds reuse it and only its
    // contents change through update.
    if (layerGridRecycler.adapter == null) {
        layerGridRecycler.adapter = adapter
    }

    layerGridButtonContainer.setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
            with(item) {
                onCategoryClickedAction(id, layerType, item, premiumConfig.statisticsType)
            }
        }
    })
}

internal fun FeedItem.LayerGrid.mapToItems(onPoiClickedAction: (TrapPin, FeedItem, String) -> Unit) =
    places.takeEvenNum().map { pin ->
        LayerGridListItem(pin, onClickListener = {
            onPoiClickedAction(pin, this, pin.premiumConfig.statisticsType)
        })
    }

/**
 * Drops the last pin when the count is odd. For example, 5 pins give 4, 4 give 4, 1 gives 0 and 0
 * gives 0.
 */
internal fun List<TrapPin>.takeEvenNum(): List<TrapPin> = take(
    if (size % 2 == 0) {
        size
    } else {
        size - 1
    }
)
