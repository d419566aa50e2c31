package context.trap.shared.feed.data.dto

import kotlinx.serialization.Serializable

/**
 * One block of a guide's feed as the server sends it, told apart by its `type`.
 */
@Serializable
sealed interface FeedBlockSourceDto
