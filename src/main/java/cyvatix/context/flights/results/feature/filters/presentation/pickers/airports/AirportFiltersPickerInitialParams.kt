package cyvatix.context.flights.results.feature.filters.presentation.pickers.airports

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

/**
 * The airports of segment [segmentIndex] of the search, shown as [mode] says.
 */
data class AirportFiltersPickerInitialParams(
    val searchSign: SearchSign,
    val segmentIndex: Int?,
    val mode: AirportFiltersMode,
)
