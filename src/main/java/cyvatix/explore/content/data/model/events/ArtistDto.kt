/*
 * An artist listed in the events answer, with a rating and an optional thumbnail.
 */
package cyvatix.explore.content.data.model.events

import kotlinx.serialization.Serializable

@Serializable
data class ArtistDto(
    val id: Long,
    val name: String,
    val rating: Double,
    val thumbUrl: String?,
)
