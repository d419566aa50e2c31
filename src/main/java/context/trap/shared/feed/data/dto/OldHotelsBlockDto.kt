/*
 * Serializable hotels block: the title, emoji, button and hotel data are required, and the landing
 * button defaults to null when absent.
 */
package context.trap.shared.feed.data.dto

import cyvatix.explore.content.data.model.besthotels.BestHotelsResponse
import kotlinx.serialization.Serializable

@Serializable
data class OldHotelsBlockDto(
    val title: String,
    val emoji: EmojiDto,
    val button: ButtonDto,
    val hotelsDataDto: BestHotelsResponse,
    val landingButtonDto: ButtonDto? = null,
)
