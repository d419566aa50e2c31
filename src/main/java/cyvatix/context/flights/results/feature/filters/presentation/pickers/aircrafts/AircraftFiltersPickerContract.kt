/*
 * Declares what the aircraft picker's interactor offers: a stream of row lists, one call that sets
 * every aircraft row, and a revert call.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.aircrafts

import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AircraftFiltersPickerContract {

    interface Interactor {
        fun revertChangedFilters()

        fun observeViewModel(): Observable<List<FiltersListItem>>

        fun checkAllAircrafts(checked: Boolean)
    }
}
