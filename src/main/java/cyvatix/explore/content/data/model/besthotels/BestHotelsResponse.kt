/*
 * The best hotels answer: its hotels and an optional offers partner name.
 */
package cyvatix.explore.content.data.model.besthotels

import kotlinx.serialization.Serializable

@Serializable
data class BestHotelsResponse(
    val hotels: List<BestHotelDto>,
    val offersPartnerName: String?,
)
