/*
 * A titled list of layers, of the same layer type that carousel and grid blocks carry.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LayersListBlockDto(
    val title: String,
    val layers: List<FeedBlockLayerDto>,
)
