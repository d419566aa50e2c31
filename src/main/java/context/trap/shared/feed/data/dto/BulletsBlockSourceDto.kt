/*
 * Feed block that deserializes under the serial name bullets. Its analytics default to an empty
 * map when the field is absent.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bullets")
data class BulletsBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: BulletsBlockDto,
) : FeedBlockSourceDto
