/*
 * Builds a BlockSource.LayerGridBlockSource whose FeedItem.LayerGrid takes its id, texts, button,
 * layer type, emoji URL and premium config from the grid block, and its analytics from the
 * wrapping DTO. Each place of the block is converted to a pin by TrapPlaceMapper.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper
import context.trap.shared.feed.data.dto.LayerGridBlockSourceDto
import context.trap.shared.feed.data.mapper.TrapPlaceMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton

internal object LayerGridBlockSourceMapper {
    /**
     * The id is dto.block.id rather than an index, and currencyCode is used only for the pins.
     */
    fun LayerGridBlockSource(dto: LayerGridBlockSourceDto, currencyCode: String) =
        BlockSource.LayerGridBlockSource(
            carousel = FeedItem.LayerGrid(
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
                    // Pin order follows the DTO's place order, and every pin is tagged with this
                    // block's id and type.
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
