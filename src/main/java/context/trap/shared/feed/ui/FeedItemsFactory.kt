/*
 * Builds the Groupie rows of a feed from its mapped blocks. List-style blocks become FeedRowItems,
 * each pairing a layout with its binding factory, an optional once-per-view setup, and a per-bind
 * step that receives the inner list's adapter. Providers and how-to-get parts become plain
 * ExploreTextItems. The output keeps block order, and flatMap lets one block yield several rows or
 * none.
 */
package context.trap.shared.feed.ui

import android.text.Html
import com.xwray.groupie.Group
import context.trap.shared.feed.R
import context.trap.shared.feed.databinding.ItemFeedBulletsListBinding
import context.trap.shared.feed.databinding.ItemFeedCarouselCompactListBinding
import context.trap.shared.feed.databinding.ItemFeedLocationsListBinding
import context.trap.shared.feed.databinding.ItemTrapFourPoiBinding
import context.trap.shared.feed.databinding.ItemTrapLayerListBinding
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.TrapPin
import context.trap.shared.feed.ui.groupie.FeedRowItem
import context.trap.shared.feed.ui.groupie.addBulletListSpaceDecoration
import context.trap.shared.feed.ui.groupie.bind
import context.trap.shared.feed.ui.groupie.init
import context.trap.shared.feed.ui.item.VIEW_TYPE_FEED_PROVIDERS
import cyvatix.explore.content.ui.ExploreTextItem
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource

/**
 * The rows of a guide's feed, block by block: each block that has a feed row shows as it; the
 * how-to-get block shows its own text and the travel-restrictions entry. Categories and places
 * open screens this app doesn't hold, so their taps do nothing.
 */
internal object FeedItemsFactory {

    private val onCategoryClicked: (Long, String, FeedItem, String) -> Unit = { _, _, _, _ -> }
    private val onPoiClicked: (TrapPin, FeedItem, String) -> Unit = { _, _, _ -> }

    /**
     * Kinds without a branch here, such as OldHotels or TrapPreview, fall to else and add nothing.
     * For example, [Bullets, HowToGet(custom, travel restrictions), OldHotels] gives three rows:
     * the bullets, the custom text, then restrictions. The restrictions text and click handler are
     * used only for TravelRestrictions entries, one row per entry.
     */
    fun items(blocks: List<BlockSource>, restrictions: CharSequence, onRestrictionsClicked: () -> Unit): List<Group> =
        blocks.flatMap { block ->
            when (block) {
                is BlockSource.BulletsBlockSource -> listOf(
                    FeedRowItem(R.layout.item_feed_bullets_list, ItemFeedBulletsListBinding::bind, {
                        // This setup runs once per created view, from initializeViewBinding, not
                        // on every bind, so it is not repeated when a recycled view is bound
                        // again.
                        feedBulletsRecycler.addBulletListSpaceDecoration(root.resources)
                    }) { bind(block.bullets, it) },
                )
                is BlockSource.CarouselCompactBlockSource -> listOf(
                    FeedRowItem(R.layout.item_feed_carousel_compact_list, ItemFeedCarouselCompactListBinding::bind, {
                        // Here the setup step receives data: this block's carousel and the no-op
                        // category callback, when the view is created. The place callback is
                        // passed on each bind.
                        init(block.carousel, onCategoryClicked)
                    }) { bind(block.carousel, it, onPoiClicked) },
                )
                is BlockSource.LayerGridBlockSource -> listOf(
                    FeedRowItem(R.layout.item_trap_four_poi, ItemTrapFourPoiBinding::bind) {
                        // This row has no setup step; both callbacks are passed on every bind,
                        // together with the adapter stored on the view.
                        bind(block.carousel, it, onCategoryClicked, onPoiClicked)
                    },
                )
                is BlockSource.LayersListBlockSource -> listOf(
                    FeedRowItem(R.layout.item_trap_layer_list, ItemTrapLayerListBinding::bind) {
                        // On each bind, this row receives the categories and the no-op category
                        // callback.
                        bind(block.layersList, it, onCategoryClicked)
                    },
                )
                is BlockSource.LocationsListBlockSource -> listOf(
                    FeedRowItem(R.layout.item_feed_locations_list, ItemFeedLocationsListBinding::bind) { bind(block.locations, it) },
                )
                is BlockSource.ProvidersBlockSource ->
                    listOf(ExploreTextItem(block.providers.list.joinToString(" · ") { it.name }, VIEW_TYPE_FEED_PROVIDERS))
                is BlockSource.HowToGetBlockSource -> block.blocks.mapNotNull { source ->
                    when (source) {
                        is HowToGetSource.CustomBlockSource ->
                            ExploreTextItem(Html.fromHtml(source.content.text.value, Html.FROM_HTML_MODE_COMPACT))
                        // Matched by equality rather than by type. Its text is the caller's
                        // restrictions, not anything taken from the source. Any other kind becomes
                        // null, and mapNotNull drops it.
                        HowToGetSource.TravelRestrictions -> ExploreTextItem(restrictions, onClick = onRestrictionsClicked)
                        else -> null
                    }
                }
                else -> emptyList()
            }
        }
}
