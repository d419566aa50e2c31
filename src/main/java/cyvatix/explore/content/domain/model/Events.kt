package cyvatix.explore.content.domain.model

/**
 * An artist's music event in a city.
 */
data class Events(
    val artistName: String,
    val cityName: String,
    val cityIata: String,
    val date: String,
    val thumbUrl: String?,
    val artistId: Long,
    val eventId: Long,
)
