/*
 * Feed block under the serial name layer_grid, holding one layer. Its analytics default to an
 * empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("layer_grid")
data class LayerGridBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: FeedBlockLayerDto,
) : FeedBlockSourceDto
