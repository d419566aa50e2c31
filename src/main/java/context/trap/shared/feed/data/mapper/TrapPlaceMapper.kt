/*
 * Maps a place that belongs to a category into a TrapPin: the price is copied as is (possibly
 * null) and the premium config goes through its own mapper.
 */
package context.trap.shared.feed.data.mapper

import context.trap.shared.feed.data.dto.TrapPlaceDto
import context.trap.shared.feed.domain.entity.TrapPin
import cyvatix.context.trap.shared.premium.model.data.mapper.CategoryPremiumConfigMapper

object TrapPlaceMapper {
    /**
     * The category's id and type come from the caller, because the place DTO carries neither.
     */
    fun TrapPin(dto: TrapPlaceDto, layerId: Long, layerType: String, currencyCode: String): TrapPin =
        TrapPin(
            id = dto.id,
            title = dto.title,
            layerId = layerId,
            layerType = layerType,
            price = dto.price,
            currencyCode = currencyCode,
            premiumConfig = CategoryPremiumConfigMapper.CategoryPremiumConfig(dto.premiumConfig),
        )
}
