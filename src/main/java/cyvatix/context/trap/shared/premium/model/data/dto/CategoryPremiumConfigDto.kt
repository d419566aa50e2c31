package cyvatix.context.trap.shared.premium.model.data.dto

import kotlinx.serialization.Serializable

/**
 * How a guide category stands to premium; a category the server says nothing about is free.
 */
@Serializable
data class CategoryPremiumConfigDto(
    val statisticsType: String = "free",
)
