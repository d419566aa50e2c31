/*
 * Wraps one badge text from the server, unchanged, as a hotel badge label.
 */
package cyvatix.explore.content.data.converter.besthotels

import cyvatix.explore.content.domain.model.besthotel.BestHotelBadge

internal object BestHotelBadgeMapper {
    fun map(source: String): BestHotelBadge = BestHotelBadge(label = source)
}
