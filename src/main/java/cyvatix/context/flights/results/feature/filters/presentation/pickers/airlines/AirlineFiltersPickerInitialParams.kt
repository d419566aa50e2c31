/*
 * Opens the airline picker for the search with this sign.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

data class AirlineFiltersPickerInitialParams(
    val searchSign: SearchSign,
)
