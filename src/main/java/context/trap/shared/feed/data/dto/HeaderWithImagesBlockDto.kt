/*
 * Header content: a required title and images, plus an optional subtitle that defaults to null.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HeaderWithImagesBlockDto(
    val title: String,
    val subtitle: String? = null,
    val images: List<ImageDto>,
)
