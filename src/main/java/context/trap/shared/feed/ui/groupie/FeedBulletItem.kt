/*
 * Shows a bullet as a text row of its HTML text, parsed in compact mode.
 */
package context.trap.shared.feed.ui.groupie

import android.text.Html
import context.trap.shared.feed.domain.entity.FeedBullet
import cyvatix.explore.content.ui.ExploreTextItem

internal class FeedBulletItem(bullet: FeedBullet) :
    ExploreTextItem(Html.fromHtml(bullet.text.value, Html.FROM_HTML_MODE_COMPACT))
