/*
 * Opens the agency picker for the search with this sign.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.agencies

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

data class AgencyFiltersPickerInitialParams(
    val searchSign: SearchSign,
)
