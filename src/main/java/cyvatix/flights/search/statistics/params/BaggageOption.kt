package cyvatix.flights.search.statistics.params

import kotlinx.serialization.Serializable

/**
 * The baggage of the shown offer: pieces and weight, null when not included or unknown.
 */
@Serializable
data class BaggageOption(
    val count: Int?,
    val weight: Int?,
)
