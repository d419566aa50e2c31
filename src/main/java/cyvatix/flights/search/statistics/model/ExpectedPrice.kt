package cyvatix.flights.search.statistics.model

import kotlinx.serialization.Serializable

/**
 * The price the user expected to find, as shown where the search started.
 */
@Serializable
data class ExpectedPrice(
    val value: Long,
    val currency: String,
)
