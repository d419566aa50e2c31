/*
 * One event as sent, naming its artist by id; its city code and date may be missing.
 */
package cyvatix.explore.content.data.model.events

import kotlinx.serialization.Serializable

@Serializable
data class ExploreEventDto(
    val id: Long,
    val artistId: Long,
    val eventType: String,
    val cityIata: String?,
    val cityName: String,
    val date: String?,
)
