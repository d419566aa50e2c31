package cyvatix.explore.feature.restrictiondetails.data

import kotlinx.serialization.Serializable

/**
 * A destination's entry rules: whether travel there is restricted, and the rules as text whose
 * lines starting with `— ` are bullets.
 */
@Serializable
data class TravelRestrictionsResponse(
    val restricted: Boolean,
    val text: String,
)
