package cyvatix.context.flights.results.feature.results.presentation.viewstate.items

/**
 * The informer over results whose filters were softened because nothing passed them.
 */
object SoftFiltersViewState
