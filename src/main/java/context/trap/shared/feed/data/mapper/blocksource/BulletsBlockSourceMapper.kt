/*
 * Turns a bullets block from the feed response into a BlockSource holding a FeedItem.Bullets, with
 * one FeedBullet per DTO bullet in the same order.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.library.htmlstring.HtmlString
import context.trap.shared.feed.data.dto.BulletsBlockSourceDto
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedBullet
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters

internal object BulletsBlockSourceMapper {
    /**
     * The item id is the caller's index widened to Long, so index 3 gives id 3L; it is unique only
     * if the caller passes distinct indices.
     */
    fun BulletsBlockSource(index: Int, dto: BulletsBlockSourceDto) =
        BlockSource.BulletsBlockSource(
            bullets = FeedItem.Bullets(
                id = index.toLong(),
                parameters = FeedV3BlockParameters(
                    analytics = dto.analytics,
                ),
                title = dto.block.title,
                bullets = dto.block.bullets.map {
                    // Each bullet's text is wrapped as an HtmlString, and buttonTitle is always
                    // null for bullets built here.
                    FeedBullet(
                        url = it.emoji.url,
                        text = HtmlString(it.text),
                        buttonTitle = null,
                    )
                },
            )
        )
}
