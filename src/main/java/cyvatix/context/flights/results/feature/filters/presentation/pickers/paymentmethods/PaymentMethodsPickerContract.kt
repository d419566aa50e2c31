/*
 * Declares the calls the filters screen makes on a payment-method picker: a stream of list items,
 * undoing unapplied changes, and checking or unchecking every filter at once.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.paymentmethods

import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import io.reactivex.Observable

interface PaymentMethodsPickerContract {

    interface Interactor {
        fun revertChangedFilters()

        fun observeViewModel(): Observable<List<FiltersListItem>>

        fun checkAllFilters(checked: Boolean)
    }
}
