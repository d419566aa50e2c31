/*
 * Opens the aircraft picker for the search with this sign.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

data class AircraftFiltersPickerInitialParams(
    val searchSign: SearchSign,
)
