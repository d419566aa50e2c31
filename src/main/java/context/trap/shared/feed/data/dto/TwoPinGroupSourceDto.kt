/*
 * Decodes to this class when a block's type name is "two_pin_group". Missing analytics become an
 * empty map.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("two_pin_group")
data class TwoPinGroupSourceDto(
    val analytics: Map<String, String> = emptyMap(),
    val block: TwoPinGroupDto,
) : FeedBlockSourceDto
