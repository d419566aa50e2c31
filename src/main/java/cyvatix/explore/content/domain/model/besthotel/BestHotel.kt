/*
 * One hotel in domain form: stars, rating, price, badges, and an optional photo and search link.
 */
package cyvatix.explore.content.domain.model.besthotel

data class BestHotel(
    val id: Long,
    val name: String,
    val stars: Int,
    val rating: Double,
    val price: Int,
    val photoUrl: String?,
    val hotelBadges: List<BestHotelBadge>,
    val searchLinkV2: String?,
)
