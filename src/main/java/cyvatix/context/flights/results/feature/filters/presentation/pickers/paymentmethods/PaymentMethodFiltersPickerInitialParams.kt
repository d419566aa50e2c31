/*
 * Holds the sign of the search whose payment-method filters a picker edits.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.paymentmethods

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign

data class PaymentMethodFiltersPickerInitialParams(
    val searchSign: SearchSign,
)
