package cyvatix.context.flights.results.feature.results.presentation.viewstate.items

/**
 * The informer before the soft tickets, which don't pass all of the filters.
 */
data class SoftTicketsV3InformerViewState(val count: Int)
