/*
 * Declares what the airport picker's interactor offers: a stream of row lists, one call that sets
 * every airport row, and a revert call.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.airports

import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AirportFiltersPickerContract {

    interface Interactor {
        fun revertChangedFilters()

        fun checkAllAirports(checked: Boolean)

        fun observeViewModel(): Observable<List<FiltersListItem>>
    }
}
