/*
 * A navigation target whose deeplink is optional and defaults to null when the field is missing.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class NavigationDtoV2(
    val deeplink: String? = null,
)
