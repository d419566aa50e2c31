/*
 * A compact carousel entry: the place's title as a text row, with the given tap action.
 */
package context.trap.shared.feed.ui.groupie

import context.trap.shared.feed.domain.entity.TrapPin
import cyvatix.explore.content.ui.ExploreTextItem

class FeedCarouselCompactItem(pin: TrapPin, onClick: () -> Unit) : ExploreTextItem(pin.title, onClick = onClick)
