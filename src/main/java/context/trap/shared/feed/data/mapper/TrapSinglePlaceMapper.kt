/*
 * Maps a place that has no category into a TrapPin; everything else is the same as in
 * TrapPlaceMapper.
 */
package context.trap.shared.feed.data.mapper

import context.trap.shared.feed.data.dto.TrapPlaceDto
import context.trap.shared.feed.domain.entity.TrapPin
import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper

/**
 * A place shown on its own, outside any category.
 */
object TrapSinglePlaceMapper {
    /**
     * layerId and layerType are left null, which TrapPin reads as having no category; price,
     * currency and premium config are set as in TrapPlaceMapper.
     */
    fun TrapPin(dto: TrapPlaceDto, currencyCode: String): TrapPin =
        TrapPin(
            id = dto.id,
            title = dto.title,
            layerId = null,
            layerType = null,
            price = dto.price,
            currencyCode = currencyCode,
            premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(dto.premiumConfig),
        )
}
