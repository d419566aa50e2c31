/*
 * An emoji, given only by its required url field.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EmojiDto(
    val url: String,
)
