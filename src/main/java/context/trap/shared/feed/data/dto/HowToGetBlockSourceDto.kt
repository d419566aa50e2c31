/*
 * Feed block under the serial name how_to_get. Its analytics default to an empty map when absent.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("how_to_get")
data class HowToGetBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: HowToGetDto,
) : FeedBlockSourceDto
