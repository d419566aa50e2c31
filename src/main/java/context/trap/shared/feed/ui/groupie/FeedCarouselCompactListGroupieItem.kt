/*
 * Drives the compact carousel feed item. bind loads the layer emoji with Coil, sets the title,
 * fills the shared Groupie adapter with one FeedCarouselCompactItem per place, and shows the
 * button group only when a button exists. init does the setup: spacing, button click handling and
 * centre snapping. Each call to init adds another space decoration to the RecyclerView. Both click
 * paths report the feed item together with a premium statistics type.
 */
package context.trap.shared.feed.ui.groupie

import android.content.res.Resources
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.common.ui.util.MonkeySafeClickListener

import coil.imageLoader
import coil.request.ImageRequest

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import context.trap.shared.feed.R
import context.trap.shared.feed.databinding.ItemFeedCarouselCompactListBinding
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.TrapPin

fun ItemFeedCarouselCompactListBinding.bind(
    item: FeedItem.CarouselCompact,
    adapter: GroupAdapter<GroupieViewHolder>,
    onPoiClickedAction: (
        pin: TrapPin,
        feedItem: FeedItem,
        statisticsType: String,
    ) -> Unit,
) {
    // Coil enqueues the request asynchronously with the view as its target, so the emoji can
    // appear after bind has returned.
    carouselCompactEmojiImageView.context.imageLoader.enqueue(
        ImageRequest.Builder(carouselCompactEmojiImageView.context)
            .data(item.layerEmojiUrl)
            .target(carouselCompactEmojiImageView)
            .build()
    )

    carouselCompactTitleTextView.text = item.title

    // The click lambdas capture this item, so rebinding to another item replaces the adapter
    // contents with items whose callbacks report the new item.
    adapter.update(item.places.mapToItems(item, onPoiClickedAction))

    with(carouselCompactRecyclerView) {
        // The adapter is set only once, so rebinding updates its items rather than swapping the
        // adapter.
        if (this.adapter == null) {
            this.adapter = adapter
        }
    }

    // With a null button the group is hidden and the text is set to null.
    carouselCompactButtonGroup.isVisible = item.button != null
    carouselCompactButtonTextView.text = item.button?.title
}

fun ItemFeedCarouselCompactListBinding.init(
    feedItem: FeedItem.CarouselCompact?,
    onCategoryClickedAction: (
        id: Long,
        type: String,
        feedItem: FeedItem,
        statisticsType: String,
    ) -> Unit,
) {
    carouselCompactRecyclerView.addCarouselCompactListSpaceDecoration(root.resources)

    carouselCompactButtonContainer.setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
            // The feedItem captured when init runs serves every click. If it was null, clicks do
            // nothing, and a later bind with another item does not change what clicks report.
            feedItem?.let { _ ->
                onCategoryClickedAction.invoke(
                    feedItem.id,
                    feedItem.layerType,
                    feedItem,
                    feedItem.premiumConfig.statisticsType
                )
            }
        }
    })

    GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(carouselCompactRecyclerView)
}

fun RecyclerView.addCarouselCompactListSpaceDecoration(resources: Resources) {
    addItemDecoration(
        SpaceDecoration {
            space {
                horizontal = resources.getDimensionPixelSize(R.dimen.indent_xs)
            }
            // The first item gets an indent_m left space and the last item gets an indent_m right
            // space. The indent_xs horizontal rule above sets the spacing between items.
            space {
                first = true
                left = resources.getDimensionPixelSize(R.dimen.indent_m)
            }
            space {
                last = true
                right = resources.getDimensionPixelSize(R.dimen.indent_m)
            }
        }
    )
}

fun List<TrapPin>.mapToItems(
    feedItem: FeedItem,
    onPoiClickedAction: (
        pin: TrapPin,
        feedItem: FeedItem,
        statisticsType: String,
    ) -> Unit,
): List<FeedCarouselCompactItem> =
    map { pin ->
        FeedCarouselCompactItem(pin) {
            // The statistics type comes from the clicked pin's own premium config, not from the
            // enclosing feed item.
            onPoiClickedAction.invoke(pin, feedItem, pin.premiumConfig.statisticsType)
        }
    }
