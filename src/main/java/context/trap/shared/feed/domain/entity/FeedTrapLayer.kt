package context.trap.shared.feed.domain.entity

import cyvatix.context.trap.shared.premium.model.domain.CategoryPremiumConfig

/**
 * A category of a guide's places.
 */
data class FeedTrapLayer(
    val id: Long,
    val title: String,
    val type: String,
    val iconUrl: String,
    val premiumConfig: CategoryPremiumConfig,
)
