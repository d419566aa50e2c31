/*
 * Start parameters for the agencies screen: whether the baggage filter is on.
 */
package cyvatix.context.flights.ticket.feature.agencies.params

data class AgenciesInitialParams(
    val isBaggageFilterEnabled: Boolean,
)
