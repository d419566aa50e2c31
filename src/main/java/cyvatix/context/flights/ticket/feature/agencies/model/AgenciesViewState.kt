/*
 * Holds what the agencies list needs: gates with their offers, the passenger price line, and flags
 * about the proposal's shape and filters.
 */
package cyvatix.context.flights.ticket.feature.agencies.model

data class AgenciesViewState(
    val isComplexProposal: Boolean,
    val hasMoreAgencies: Boolean,
    val areNoAgenciesWithFilters: Boolean,
    val stopoversCount: Int,
    val gates: List<AgencyListItem.GateViewModel>,
    val pricePassengers: String,
)
