/*
 * Builds a BlockSource.CarouselCompactBlockSource from its DTO. Block fields are copied into a
 * FeedItem.CarouselCompact, the premium config goes through CategoryPremiumConfigMapper, and every
 * place becomes a pin through TrapPlaceMapper. The currency code is passed unchanged to each pin,
 * so all pins of one block share it.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper
import context.trap.shared.feed.data.dto.CarouselCompactBlockSourceDto
import context.trap.shared.feed.data.mapper.TrapPlaceMapper
import context.trap.shared.feed.domain.entity.BlockSource
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton

internal object CarouselCompactBlockSourceMapper {
    /**
     * The id comes from dto.block.id rather than from a position index, and a null button in the
     * DTO stays null while a present one keeps only its title.
     */
    fun CarouselCompactBlockSource(dto: CarouselCompactBlockSourceDto, currencyCode: String) =
        BlockSource.CarouselCompactBlockSource(
            carousel = FeedItem.CarouselCompact(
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
                    // Each pin gets the parent block's id and type, so every pin in one block
                    // carries the same layer id and type.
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
