/*
 * View-type ids of feed rows, reusing layout resource ids; FeedItemDecoration compares rows
 * against these ids to space them.
 */
package context.trap.shared.feed.ui.item

import context.trap.shared.feed.R

internal val VIEW_TYPE_FEED_HEADER = R.layout.item_explore_title

/**
 * Passed to the providers row's ExploreTextItem in FeedItemsFactory.
 */
internal val VIEW_TYPE_FEED_PROVIDERS = R.layout.item_trap_feed_providers

/** The view types of a guide feed's rows. */
internal val FEED_VIEW_TYPES = listOf(
    R.layout.item_feed_bullets_list,
    R.layout.item_feed_carousel_compact_list,
    R.layout.item_trap_four_poi,
    R.layout.item_trap_layer_list,
    R.layout.item_feed_locations_list,
    VIEW_TYPE_FEED_PROVIDERS,
)
