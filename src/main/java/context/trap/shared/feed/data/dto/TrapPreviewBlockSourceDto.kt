/*
 * Decodes to this class when a block's type name is "trap_preview". Missing analytics become an
 * empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trap_preview")
data class TrapPreviewBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: TrapPreviewBlockDto,
) : FeedBlockSourceDto
