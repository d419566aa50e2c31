package context.trap.shared.feed.domain.entity

/**
 * Where a tap on a feed entry leads.
 */
data class Navigation(
    val deeplink: String,
)
