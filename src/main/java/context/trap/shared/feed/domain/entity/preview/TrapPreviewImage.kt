/*
 * Preview card content: a required title, with an optional subtitle and image URL.
 */
package context.trap.shared.feed.domain.entity.preview

data class TrapPreviewImage(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
)
