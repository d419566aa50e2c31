/*
 * A grid entry: the place's title as a text row that runs the given listener when tapped.
 */
package context.trap.shared.feed.ui.groupie

import context.trap.shared.feed.domain.entity.TrapPin
import cyvatix.explore.content.ui.ExploreTextItem

internal class LayerGridListItem(pin: TrapPin, onClickListener: () -> Unit) :
    ExploreTextItem(pin.title, onClick = onClickListener)
