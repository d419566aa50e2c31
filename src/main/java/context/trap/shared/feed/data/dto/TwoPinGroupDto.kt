/*
 * Serializable group: a required title and a list of places.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TwoPinGroupDto(
    val title: String,
    val places: List<TrapPlaceDto>,
)
