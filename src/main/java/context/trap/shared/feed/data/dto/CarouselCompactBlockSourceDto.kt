/*
 * Feed block under the serial name carousel_compact, carrying one layer. Its analytics default to
 * an empty map when absent.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("carousel_compact")
data class CarouselCompactBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: FeedBlockLayerDto,
) : FeedBlockSourceDto
