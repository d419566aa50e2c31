/*
 * Declares what the agency picker's interactor offers: a stream of row lists, one call that sets
 * every agency row, and a revert call.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.agencies

import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface AgencyFiltersPickerContract {

    interface Interactor {
        fun revertChangedFilters()

        fun observeViewModel(): Observable<List<FiltersListItem>>

        fun checkAllAgencies(checked: Boolean)
    }
}
