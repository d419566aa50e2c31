/*
 * A button in a feed layer, holding only its required title.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ButtonDto(
    val title: String,
)
