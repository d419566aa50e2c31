/*
 * Feed block under the serial name layers_list, wrapping a titled list of layers. Its analytics
 * default to an empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("layers_list")
data class LayersListBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: LayersListBlockDto,
) : FeedBlockSourceDto
