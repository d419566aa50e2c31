/*
 * Decodes to this class when a block's type name is "providers". Missing analytics become an empty
 * map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("providers")
data class ProvidersBlockSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: ProvidersBlockDto,
) : FeedBlockSourceDto
