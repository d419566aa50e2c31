/*
 * Turns a serialized category into the domain FeedTrapLayer: it copies id, title and type, takes
 * the icon URL from the emoji, and sends the premium config through its own mapper.
 */
package context.trap.shared.feed.data.mapper

import context.trap.shared.feed.data.dto.FeedBlockLayerDto
import context.trap.shared.feed.domain.entity.FeedTrapLayer
import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper

object FeedTrapLayerMapper {
    fun FeedTrapLayer(dto: FeedBlockLayerDto): FeedTrapLayer =
        FeedTrapLayer(
            id = dto.id,
            title = dto.title,
            type = dto.type,
            iconUrl = dto.emoji.url,
            premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(dto.premiumConfig),
        )
}
