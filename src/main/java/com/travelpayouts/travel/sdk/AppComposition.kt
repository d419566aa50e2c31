/*
 * Builds the app's object graph once, in declaration order: shared preferences, places and A/B
 * test storage first, then the flight search composition that most feature compositions take, then
 * the feature compositions themselves. Kotlin runs property initializers top to bottom as the
 * instance is constructed, so each composition can only take ones declared above it. The lambda
 * handed to flight search is the one link that reads a later property. addTo then registers nine
 * of the compositions with a dependencies provider, and screens reach them through it.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.Context
import com.calbelor.analytics.ApplicationParamsInterceptor
import com.jetradar.utils.BuildInfo
import cyvatix.common.places.service.api.PlacesServiceStandIn
import cyvatix.common.places.service.repository.BlockingPlacesRepository
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.library.dependencies.DependenciesProvider
import cyvatix.shared.preferences.AppPreferences
import cyvatix.shared.statistics.api.LogAnalytics
import cyvatix.shared.statistics.api.StatisticsTracker
import daldedex.volspaschers.R
import ru.cyvatix.abtests.InMemoryAbTestRepository

/**
 * The composition root: builds the app's object graph once and adds the `*Dependencies` that the
 * screens and views look up.
 */
class AppComposition(
    private val application: Application,
) {

    /**
     * The file name is built from the package name, so each installed package gets its own private
     * preferences file; this one instance backs every composition that takes preferences.
     */
    private val preferences = application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)

    val appPreferences = AppPreferences(preferences)

    val abTestRepository = InMemoryAbTestRepository()

    /**
     * The whole raw resource is read into a string on the constructing thread, and `use` closes
     * the reader once the read finishes.
     */
    val placesService = PlacesServiceStandIn(
        application.resources.openRawResource(R.raw.places_stand_in).reader().use { it.readText() },
    )
    val placesRepository = PlacesRepository(placesService)
    val blockingPlacesRepository = BlockingPlacesRepository(placesRepository)

    /**
     * The lambda reads priceAlerts only when it is run. priceAlerts is assigned after
     * flightSearch, so running it while flightSearch is still being constructed would find the
     * property not yet set.
     */
    val flightSearch = FlightSearchComposition(application, abTestRepository, appPreferences, placesService.places) {
        priceAlerts.priceAlertRepository.getSubscribedTickets(it)
    }
    val priceAlerts: PriceAlertsComposition = PriceAlertsComposition(application, preferences, appPreferences, flightSearch)

    /**
     * Every tracked event goes through the interceptor, which is given AppType.SDK, before the
     * bound send of a LogAnalytics instance created here.
     */
    val statisticsTracker = StatisticsTracker(
        interceptors = listOf(ApplicationParamsInterceptor(application, BuildInfo.AppType.SDK)),
        send = LogAnalytics()::send,
    )

    val searchHelpers = SearchHelpersComposition(preferences, flightSearch, statisticsTracker, placesService)

    internal val placePickers = PlacePickersComposition(preferences, placesRepository, searchHelpers)
    val resultsAds = ResultsAdsComposition(application, flightSearch, searchHelpers.searchStatistics)
    val resultsPreview = ResultsPreviewComposition(application, flightSearch, appPreferences)
    internal val results = ResultsComposition(flightSearch, searchHelpers, resultsPreview, resultsAds, preferences, priceAlerts)
    val searchForm = SearchFormComposition(flightSearch, searchHelpers)
    val filters = FiltersComposition(application, preferences, flightSearch, placesRepository, statisticsTracker)
    val profile = ProfileComposition(application, preferences, appPreferences, statisticsTracker, flightSearch)
    val explore = ExploreComposition(application, placesRepository, placesService)
    val premium = PremiumComposition(application, preferences, statisticsTracker)
    internal val ticket = TicketComposition(application, flightSearch, searchHelpers, results.ticketInfoStatesRepository, appPreferences, statisticsTracker, blockingPlacesRepository, profile.getPaymentMethods)

    /**
     * Only these nine go into the provider. flightSearch, searchHelpers, resultsAds and
     * resultsPreview are reached only through the compositions built from them.
     */
    fun addTo(provider: DependenciesProvider) {
        provider.add(placePickers)
        provider.add(results)
        provider.add(searchForm)
        provider.add(filters)
        provider.add(explore)
        provider.add(premium)
        provider.add(ticket)
        provider.add(profile)
        provider.add(priceAlerts)
    }
}
