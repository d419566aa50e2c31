/*
 * Implements ResultsDependencies, mostly by passing on instances that other compositions already
 * built, so the results screen shares them rather than getting copies. Only a few objects are
 * created here: the results feature with its observer over filtered results, status, filters and
 * sorting; the items mixer; and the ticket-showed tracker with its own TicketInfoStatesRepository.
 * The search V3 flag from FlightSearchComposition goes to both the feature and the mixer.
 */
package com.travelpayouts.travel.sdk

import android.content.SharedPreferences
import cyvatix.context.flights.results.feature.results.domain.FindBadgedTicketUseCase
import cyvatix.context.flights.results.feature.results.domain.FindFirstTicketWithCashbackUseCase
import cyvatix.context.flights.results.feature.results.domain.HasFiltersChangedUseCase
import cyvatix.context.flights.results.feature.results.domain.ObserveResultsAndFiltersUseCase
import cyvatix.context.flights.results.feature.results.presentation.feature.items.SearchResultsFeature
import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsItemsMixer
import cyvatix.context.flights.results.feature.results.ui.ResultsDependencies
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.flights.search.statistics.ticket.TicketInfoStatesRepository
import cyvatix.flights.search.statistics.usecase.track.v2.TrackTicketShowedEventUseCase

/**
 * The results screen's part of the object graph: the results feature and the list's mixer over
 * the engine, with the ticket previews, ads, brand ticket, metropolitan switch and direct-tickets
 * grouping.
 */
internal class ResultsComposition(
    flightSearch: FlightSearchComposition,
    searchHelpers: SearchHelpersComposition,
    resultsPreview: ResultsPreviewComposition,
    resultsAds: ResultsAdsComposition,
    preferences: SharedPreferences,
    priceAlerts: PriceAlertsComposition,
) : ResultsDependencies {

    /**
     * A separate instance from the one SearchHelpersComposition builds for sortTickets, though
     * both are built over the same SharedPreferences.
     */
    private val getSortingType = GetSortingTypeUseCase(preferences)

    /**
     * The use case itself goes into the observer, but getSortingType() is called once here. The
     * feature is therefore given the sorting type stored at construction as its starting value.
     */
    override val searchResultsFeature = SearchResultsFeature(
        ObserveResultsAndFiltersUseCase(
            flightSearch.observeFilteredSearchResult,
            flightSearch.observeSearchStatus,
            flightSearch.filtersRepository,
            getSortingType,
        ),
        flightSearch.getSearchStatus,
        HasFiltersChangedUseCase(),
        getSortingType(),
        resultsPreview.getTicketsSubscriptionStatus,
        flightSearch.isSearchV3Enabled,
    )
    /**
     * A new badge finder and cashback finder for each composition, plus the same search V3 flag
     * the feature gets.
     */
    override val resultsItemsMixer = ResultsItemsMixer(
        FindBadgedTicketUseCase(),
        FindFirstTicketWithCashbackUseCase(),
        flightSearch.isSearchV3Enabled,
    )
    /**
     * From here on, every override is the instance held by the named composition. For example,
     * fetchBrandTicketData and observeBrandTicket work on ResultsAdsComposition's single brand
     * ticket repository.
     */
    override val reopenedResults = flightSearch.reopenedResults
    override val bannerViewState = resultsAds.bannerViewState
    override val ticketPreviewViewStateFactory = resultsPreview.ticketPreviewViewStateFactory
    override val getSearchParams = flightSearch.getSearchParams
    override val getSearchStartParams = flightSearch.getSearchStartParams
    override val fetchBrandTicketData = resultsAds.fetchBrandTicketData
    override val observeBrandTicket = resultsAds.observeBrandTicket
    override val trackPixelUrlFromSearch = resultsAds.trackPixelUrlFromSearch
    override val getMetropolitanSwitchModeViewState = resultsAds.getMetropolitanSwitchModeViewState
    override val swapMetropolitanSearch = resultsAds.swapMetropolitanSearchAndUpdateResultParams
    override val getDirectTicketsGroupingViewState = resultsAds.getDirectTicketsGroupingViewState
    override val priceAlertRepository = priceAlerts.priceAlertRepository
    override val setTicketFavoriteBySign = flightSearch.setTicketFavoriteBySign
    override val sortTickets = searchHelpers.sortTickets

    /**
     * Public, and also passed to the ticket-showed tracker below, so any code holding this field
     * has the same instance the tracker uses.
     */
    val ticketInfoStatesRepository = TicketInfoStatesRepository()
    override val trackTicketShowedEvent = TrackTicketShowedEventUseCase(
        searchHelpers.searchStatistics,
        flightSearch.getSearchStatus,
        flightSearch.getSearchStartParams,
        ticketInfoStatesRepository,
    )
}
