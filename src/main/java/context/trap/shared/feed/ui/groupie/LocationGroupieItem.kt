/*
 * A location entry that shows only the title and is given no tap action.
 */
package context.trap.shared.feed.ui.groupie

import context.trap.shared.feed.domain.entity.Location
import cyvatix.explore.content.ui.ExploreTextItem

internal class LocationGroupieItem(location: Location) : ExploreTextItem(location.title)
