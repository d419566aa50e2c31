/*
 * Serializable place: id and title are required, a missing price decodes as null, and a missing
 * premium config decodes as its default instance.
 */
package context.trap.shared.feed.data.dto

import cyvatix.context.trap.shared.premium.model.data.dto.CategoryPremiumConfigDto
import kotlinx.serialization.Serializable

@Serializable
data class TrapPlaceDto(
    val id: Long,
    val title: String,
    val price: Double? = null,
    val premiumConfig: CategoryPremiumConfigDto = CategoryPremiumConfigDto(),
)
