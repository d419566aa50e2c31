/*
 * Turns a best-hotels response into the domain BestHotels, converting hotels with BestHotelMapper
 * in list order and copying the partner name.
 */
package cyvatix.explore.content.data.converter.besthotels

import cyvatix.explore.content.data.model.besthotels.BestHotelsResponse
import cyvatix.explore.content.domain.model.besthotel.BestHotels

internal object BestHotelsMapper {
    fun map(source: BestHotelsResponse): BestHotels =
        BestHotels(
            bestHotels = source.hotels.map { BestHotelMapper.map(it) },
            offersPartnerName = source.offersPartnerName,
        )
}
