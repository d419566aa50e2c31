/*
 * A location with a required title. Its subtitle, image url and navigation are optional and
 * default to null.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val navigation: NavigationDtoV2? = null,
)
