/*
 * A feed button; only its title is modelled, with no action.
 */
package context.trap.shared.feed.domain.entity.preview

data class FeedButton(
    val title: String,
)
