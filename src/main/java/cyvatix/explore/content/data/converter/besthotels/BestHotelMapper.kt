/*
 * Converts one best-hotel DTO into the domain BestHotel, copying fields one to one except
 * minPrice, which becomes price, and badges, each passed to BestHotelBadgeMapper in their original
 * order.
 */
package cyvatix.explore.content.data.converter.besthotels

import cyvatix.explore.content.data.model.besthotels.BestHotelDto
import cyvatix.explore.content.domain.model.besthotel.BestHotel

internal object BestHotelMapper {
    fun map(source: BestHotelDto): BestHotel =
        BestHotel(
            id = source.id,
            name = source.name,
            stars = source.stars,
            rating = source.rating,
            price = source.minPrice,
            photoUrl = source.photoUrl,
            hotelBadges = source.badges.map { BestHotelBadgeMapper.map(it) },
            searchLinkV2 = source.searchLinkV2,
        )
}
