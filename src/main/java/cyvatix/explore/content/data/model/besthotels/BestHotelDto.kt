/*
 * One hotel of the best hotels answer: stars, rating, price, an optional photo and search link,
 * and badge texts.
 */
package cyvatix.explore.content.data.model.besthotels

import kotlinx.serialization.Serializable

@Serializable
data class BestHotelDto(
    val id: Long,
    val name: String,
    val stars: Int,
    val rating: Double,
    val minPrice: Int,
    val photoUrl: String?,
    val badges: List<String>,
    val searchLinkV2: String?,
)
