/*
 * Hands the filters screen the flight search's filters repository and search-params lookup, plus
 * device data, dev settings and the analytics tracker. Each property is built once, when the
 * composition is constructed.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.SharedPreferences
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.context.devsettings.shared.preferences.DevSettings
import cyvatix.context.flights.results.feature.filters.domain.IsSearchInternationalUseCase
import cyvatix.context.flights.results.feature.filters.ui.FiltersDependencies
import cyvatix.shared.device.DeviceDataProvider
import cyvatix.shared.statistics.api.StatisticsTracker

/**
 * The filters screen's part of the object graph: the search's filters, places and analytics.
 */
class FiltersComposition(
    application: Application,
    preferences: SharedPreferences,
    flightSearch: FlightSearchComposition,
    placesRepository: PlacesRepository,
    override val statisticsTracker: StatisticsTracker,
) : FiltersDependencies {

    /**
     * This is the same instance the flight search uses, so filters changed on this screen are the
     * ones its filters scope observer applies to results.
     */
    override val filtersRepository = flightSearch.filtersRepository
    override val deviceDataProvider = DeviceDataProvider(application)
    override val devSettings = DevSettings(preferences)
    override val isSearchV3Enabled = flightSearch.isSearchV3Enabled
    /**
     * Decides from the current search's params, resolving each place through the repository.
     */
    override val isSearchInternational = IsSearchInternationalUseCase(flightSearch.getSearchParams, placesRepository)
}
