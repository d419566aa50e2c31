/*
 * A place in a locations row; every field except the title is optional.
 */
package context.trap.shared.feed.domain.entity

data class Location(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val navigation: Navigation?,
)
