/*
 * Decodes to this class when a block's polymorphic type name is "old_hotels". Missing analytics
 * become an empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("old_hotels")
data class OldHotelsBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: OldHotelsBlockDto,
) : FeedBlockSourceDto
