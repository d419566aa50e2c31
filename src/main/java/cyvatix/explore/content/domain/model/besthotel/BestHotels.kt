/*
 * The hotels of a city, with an optional offers partner name.
 */
package cyvatix.explore.content.domain.model.besthotel

data class BestHotels(
    val bestHotels: List<BestHotel>,
    val offersPartnerName: String?,
)
