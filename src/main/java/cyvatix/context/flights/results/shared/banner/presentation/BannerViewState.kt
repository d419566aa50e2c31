package cyvatix.context.flights.results.shared.banner.presentation

/**
 * The ad banner row at the top of the results.
 */
sealed interface BannerViewState
