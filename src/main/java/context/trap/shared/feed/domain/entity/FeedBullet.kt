/*
 * One bullet: a link URL, HTML text and an optional button title.
 */
package context.trap.shared.feed.domain.entity

import cyvatix.library.htmlstring.HtmlString

data class FeedBullet(
    val url: String,
    val text: HtmlString,
    val buttonTitle: String?,
)
