/*
 * A badge shown on a hotel, held as its label text.
 */
package cyvatix.explore.content.domain.model.besthotel

data class BestHotelBadge(
    val label: String,
)
