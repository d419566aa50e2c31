/*
 * How-to-get content: a required list of blocks of the explore how-to-get type.
 */
package context.trap.shared.feed.data.dto

import cyvatix.explore.shared.howtoget.data.model.HowToGetBlockDto
import kotlinx.serialization.Serializable

@Serializable
data class HowToGetDto(
    val blocks: List<HowToGetBlockDto>,
)
