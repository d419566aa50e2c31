/*
 * Content of a bullets block: a title and its bullets, both required.
 */
package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BulletsBlockDto(
    val title: String,
    val bullets: List<BulletDto>,
)
