/*
 * Maps a single layer DTO directly to a FeedItem.CarouselExpanded, with no BlockSource wrapper;
 * the analytics map and the currency code come from the caller, not from the DTO. Places become
 * pins through TrapPlaceMapper, each tagged with this layer's id and type.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper
import context.trap.shared.feed.data.dto.FeedBlockLayerDto
import context.trap.shared.feed.data.mapper.TrapPlaceMapper
import context.trap.shared.feed.domain.entity.FeedItem
import context.trap.shared.feed.domain.entity.FeedV3BlockParameters
import context.trap.shared.feed.domain.entity.preview.FeedButton

internal object CarouselExpandedMapper {
    fun CarouselExpanded(dto: FeedBlockLayerDto, analytics: Map<String, String>, currencyCode: String) =
        FeedItem.CarouselExpanded(
            id = dto.id,
            parameters = FeedV3BlockParameters(
                analytics = analytics,
            ),
            title = dto.title,
            subtitle = dto.subtitle,
            layerType = dto.type,
            layerEmojiUrl = dto.emoji.url,
            premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(dto.premiumConfig),
            places = dto.places.map {
                TrapPlaceMapper.TrapPin(
                    it,
                    dto.id,
                    dto.type,
                    currencyCode,
                )
            },
            button = dto.button?.let { FeedButton(it.title) },
            landingButton = dto.landingButtonDto?.title?.let(::FeedButton),
        )
}
