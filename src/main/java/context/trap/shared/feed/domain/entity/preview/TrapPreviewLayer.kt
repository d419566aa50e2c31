/*
 * A category shown in a preview: its title, icon URL, type and premium config.
 */
package context.trap.shared.feed.domain.entity.preview

import cyvatix.context.trap.shared.premium.model.domain.CategoryPremiumConfig

data class TrapPreviewLayer(
    val title: String,
    val iconUrl: String,
    val type: String,
    val premiumConfig: CategoryPremiumConfig,
)
