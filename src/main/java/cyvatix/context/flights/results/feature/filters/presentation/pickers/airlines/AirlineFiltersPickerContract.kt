/*
 * Declares what the airline picker's interactor offers: a row stream, a revert, and calls that set
 * one alliance by name, all items, or the low-cost row.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.airlines

import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AirlineFiltersPickerContract {

    interface Interactor {
        fun revertChangedFilters()

        fun observeViewModel(): Observable<List<FiltersListItem>>

        fun setAllianceChecked(name: String, checked: Boolean)

        fun checkAllItems(checked: Boolean)

        fun checkLowcosters(checked: Boolean)
    }
}
