package cyvatix.flights.search.statistics.model

import kotlinx.serialization.Serializable

/**
 * One of the best offers of a ticket: its gate and unified price.
 */
@Serializable
data class TopProductivity(
    val gateId: String,
    val unifiedPrice: Long,
)
