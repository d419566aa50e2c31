package context.trap.shared.feed.ui.groupie

import context.trap.shared.feed.domain.entity.FeedTrapLayer
import cyvatix.explore.content.ui.ExploreTextItem

/**
 * A category row; a tap reports its id, type and premium statistics type. The last row of a list
 * is drawn like the others.
 */
internal class FeedTrapLayerItem(
    layer: FeedTrapLayer,
    isLastLayer: Boolean,
    onClick: (id: Long, type: String, statisticsPremiumType: String) -> Unit,
) : ExploreTextItem(layer.title, onClick = { onClick(layer.id, layer.type, layer.premiumConfig.statisticsType) })
