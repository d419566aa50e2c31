/*
 * Preview block: the preview, layers and button are required, and the header defaults to null.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TrapPreviewBlockDto(
    val trapPreview: TrapPreviewDto,
    val layers: List<FeedBlockLayerDto>,
    val button: ButtonDto,
    val header: String? = null,
)
