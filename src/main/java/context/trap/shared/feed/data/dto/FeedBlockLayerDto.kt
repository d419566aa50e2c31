/*
 * The layer carried by the carousel, grid and layers list blocks. Only id, title, type and emoji
 * are required; the other fields fall back to null, an empty list or a default premium config when
 * missing.
 */
package context.trap.shared.feed.data.dto

import cyvatix.context.trap.shared.premium.model.data.dto.CategoryPremiumConfigDto
import kotlinx.serialization.Serializable

@Serializable
data class FeedBlockLayerDto(
    val id: Long,
    val title: String,
    val subtitle: String? = null,
    val type: String,
    val emoji: EmojiDto,
    val premiumConfig: CategoryPremiumConfigDto = CategoryPremiumConfigDto(),
    val places: List<TrapPlaceDto> = emptyList(),
    val button: ButtonDto? = null,
    val landingButtonDto: ButtonDto? = null,
)
