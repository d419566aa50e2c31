/*
 * Builds a domain hotel from a best-hotel DTO, using its minimum price as the price and the
 * caller's currency code.
 */
package context.trap.shared.feed.data.mapper

import context.trap.shared.feed.domain.entity.OldHotel
import cyvatix.explore.content.data.model.besthotels.BestHotelDto

object OldHotelMapper {
    fun OldHotel(dto: BestHotelDto, currencyCode: String): OldHotel =
        OldHotel(name = dto.name, price = dto.minPrice, currencyCode = currencyCode)
}
