/*
 * Feed block under the serial name layer_carousel, holding one layer. Its analytics default to an
 * empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("layer_carousel")
data class LayerCarouselBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: FeedBlockLayerDto,
) : FeedBlockSourceDto
