/*
 * Per-block parameters that every FeedItem carries: only the block's analytics string map.
 */
package context.trap.shared.feed.domain.entity

data class FeedV3BlockParameters(
    val analytics: Map<String, String>,
)
