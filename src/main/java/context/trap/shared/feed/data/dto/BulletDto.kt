/*
 * One bullet of a bullets block: its emoji and its text, both required fields.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BulletDto(
    val emoji: EmojiDto,
    val text: String,
)
