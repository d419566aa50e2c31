/*
 * Serialized preview: a required title, with an optional subtitle and image URL.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TrapPreviewDto(
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
)
