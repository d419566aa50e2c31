/*
 * The events answer: events, artists, and a total count that may be missing.
 */
package cyvatix.explore.content.data.model.events

import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(
    val events: List<ExploreEventDto>,
    val artists: List<ArtistDto>,
    val totalCount: Int?,
)
