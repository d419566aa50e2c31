package context.trap.shared.feed.domain.entity

import cyvatix.context.trap.shared.premium.model.domain.CategoryPremiumConfig

/**
 * A place of a guide: [layerId] and [layerType] are those of its category, if it has one; [price]
 * is in [currencyCode].
 */
data class TrapPin(
    val id: Long,
    val title: String,
    val layerId: Long?,
    val layerType: String?,
    val price: Double?,
    val currencyCode: String,
    val premiumConfig: CategoryPremiumConfig,
)
