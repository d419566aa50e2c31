package cyvatix.context.flights.results.shared.banner.presentation

/**
 * A Google Ad Manager banner; a debug build asks for the test ad unit.
 */
data class AdMobBannerViewState(
    val isDebug: Boolean,
) : BannerViewState
