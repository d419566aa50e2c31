/*
 * Builds a BlockSource.HeaderWithImagesBlockSource whose item id is the caller's index as a Long
 * and whose images are the DTO images' URLs, in order.
 */
package context.trap.shared.feed.data.mapper.blocksource

import context.trap.shared.feed.data.dto.HeaderWithImagesBlockSourceDto
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters

internal object HeaderWithImagesBlockSourceMapper {
    fun HeaderWithImagesBlockSource(index: Int, dto: HeaderWithImagesBlockSourceDto) = BlockSource.HeaderWithImagesBlockSource(
        headerWithImages = FeedItem.HeaderWithImages(
            id = index.toLong(),
            parameters = FeedV3BlockParameters(
                analytics = dto.analytics,
            ),
            title = dto.block.title,
            subtitle = dto.block.subtitle,
            images = dto.block.images.map {
                // Only each image's imageUrl is carried into the item.
                it.imageUrl
            },
        )
    )
}
