/*
 * Builds a BlockSource.LayerCarouselBlockSource from its DTO. The block fields are copied, the
 * premium config is mapped through CategoryPremiumConfigMapper, the analytics are wrapped in
 * FeedV3BlockParameters, and the places are turned into pins. The id is the block's own id, not a
 * position index.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper
import context.trap.shared.feed.data.dto.LayerCarouselBlockSourceDto
import context.trap.shared.feed.data.mapper.TrapPlaceMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton

internal object LayerCarouselBlockSourceMapper {
    fun LayerCarouselBlockSource(dto: LayerCarouselBlockSourceDto, currencyCode: String) =
        BlockSource.LayerCarouselBlockSource(
            carousel = FeedItem.LayerCarousel(
                id = dto.block.id,
                parameters = FeedV3BlockParameters(
                    analytics = dto.analytics,
                ),
                title = dto.block.title,
                subtitle = dto.block.subtitle,
                button = dto.block.button?.let { FeedButton(it.title) },
                layerType = dto.block.type,
                layerEmojiUrl = dto.block.emoji.url,
                premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(dto.block.premiumConfig),
                places = dto.block.places.map {
                    // Pins receive the block id, the block type and the caller's currency code,
                    // and every pin of this block shares all three.
                    TrapPlaceMapper.TrapPin(
                        it,
                        dto.block.id,
                        dto.block.type,
                        currencyCode,
                    )
                },
            )
        )
}
