/*
 * Three ticket counts: certain, uncertain and unreliable.
 */
package cyvatix.flights.search.travelrestrictions.distribution

data class TicketsRestrictionsDistribution(
    val certain: Int,
    val uncertain: Int,
    val unreliable: Int,
)
