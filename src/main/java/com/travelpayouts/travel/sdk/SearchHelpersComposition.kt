/*
 * Builds the search helpers that other compositions take from this one: sorting for results, the
 * nearest-places repository and origin items for the pickers and the search form, and search
 * statistics. Four transfer hint detectors are built once and shared by getTransferHints and
 * convenientTransferDetector. Construction also has a side effect: the init block registers a
 * search statistics observer on the flight search API. That observer's started, finished,
 * first-tickets and id-assigned trackers all report through one SearchStatistics.
 */
package com.travelpayouts.travel.sdk

import android.content.SharedPreferences
import cyvatix.common.places.service.api.PlacesService
import cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.sorttickets.SortComparatorFactory
import cyvatix.flights.search.sorttickets.SortTicketsUseCase
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.SearchStatisticsScopeObserver
import cyvatix.flights.search.statistics.storage.ArrivingCounterStorage
import cyvatix.flights.search.statistics.storage.CheapestTicketsStorage
import cyvatix.flights.search.statistics.usecase.track.common.TrackIfNeedSearchFirstTicketsArrivedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchFinishedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchIdAssignedEventUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackSearchStartedEventUseCase
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.flights.search.transferhints.detector.TravelRestrictionsTransferHintDetector
import cyvatix.flights.search.transferhints.detector.VirtualInterlineHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCaseV2Impl
import cyvatix.library.travelsdk.searchform.feature.airportselector.data.LocationSearchRepository
import cyvatix.library.travelsdk.searchform.feature.airportselector.interactor.BuildOriginAutocompleteItemsUseCase
import cyvatix.library.travelsdk.searchform.feature.airportselector.repository.AutocompleteItemsRepository
import cyvatix.shared.statistics.api.StatisticsTracker

/**
 * The flight search helpers' part of the object graph: sorting, gates downgrade, transfer hints,
 * travel-restriction distribution, search statistics (tracked as the engine's searches go) and the
 * airport selector.
 */
class SearchHelpersComposition(
    preferences: SharedPreferences,
    flightSearch: FlightSearchComposition,
    statisticsTracker: StatisticsTracker,
    placesService: PlacesService,
) {

    /**
     * Internal; ResultsComposition exposes this instance as its sortTickets.
     */
    internal val sortTickets = SortTicketsUseCase(
        SortComparatorFactory(),
        GetSortingTypeUseCase(preferences),
    )

    /**
     * Takes the flight search composition's abTestRepository and a new DowngradeOptionsMapper.
     */
    val getGatesDowngradeOptions = GetGatesDowngradeOptionsUseCase(flightSearch.abTestRepository, DowngradeOptionsMapper())

    /**
     * These four detectors are single instances passed to both getTransferHints and
     * convenientTransferDetector, so the two see the same detector objects.
     */
    private val airportChangingHintDetector = AirportChangingHintDetector()
    private val overnightTransferHintDetector = OvernightTransferHintDetector()
    private val shortTransferHintDetector = ShortTransferHintDetector()
    private val longTransferHintDetector = LongTransferHintDetector()
    /**
     * Given nine detectors. Four of them are the shared fields above; the other five are created
     * inline and belong only to this use case.
     */
    val getTransferHints = GetTransferHintsUseCase(
        airportChangingHintDetector,
        overnightTransferHintDetector,
        RecheckBaggageHintDetector(),
        shortTransferHintDetector,
        SightseeingTransferHintDetector(),
        VisaRequiredHintDetector(),
        longTransferHintDetector,
        TravelRestrictionsTransferHintDetector(),
        VirtualInterlineHintDetector(),
    )
    /**
     * Built from four of the shared detectors and none of the inline ones.
     */
    val convenientTransferDetector = ConvenientTransferDetector(
        overnightTransferHintDetector,
        airportChangingHintDetector,
        shortTransferHintDetector,
        longTransferHintDetector,
    )

    /**
     * Declared above the init block, which passes it to TrackSearchFinishedEventUseCase.
     */
    val countTicketsRestrictionsDistribution = CountTicketsRestrictionsDistributionUseCase(
        DetectIfTicketUncertainUseCase(),
        DetectIfTicketUnreliableUseCase(),
    )
    /**
     * Declared with the GetTicketsTagsUseCase interface type, so callers see only the interface
     * and not the V2 implementation.
     */
    val getTicketsTags: GetTicketsTagsUseCase = GetTicketsTagsUseCaseV2Impl(flightSearch.getSearchResultOrNull)

    /**
     * One instance, given to all four trackers in the init block. ResultsComposition's
     * ticket-showed tracker and ResultsAdsComposition's ad-requested tracker use this same
     * instance.
     */
    val searchStatistics = SearchStatistics(statisticsTracker)

    /**
     * Exposed to PlacePickersComposition and SearchFormComposition, which both override
     * locationSearchRepository with this instance.
     */
    val locationSearchRepository = LocationSearchRepository(placesService)
    /**
     * Internal; PlacePickersComposition overrides buildOriginAutocompleteItems with it.
     */
    internal val buildOriginAutocompleteItems = BuildOriginAutocompleteItemsUseCase(AutocompleteItemsRepository())

    /**
     * Property initializers and init blocks run in textual order, so searchStatistics and
     * countTicketsRestrictionsDistribution are already set when this runs. Moving this block above
     * them would hand uninitialized values to the trackers.
     */
    init {
        // Each construction of this class calls registerScopeObserver once. The first-tickets
        // tracker gets a new ArrivingCounterStorage and a new CheapestTicketsStorage that only it
        // holds.
        flightSearch.searchApi.registerScopeObserver(
            SearchStatisticsScopeObserver(
                flightSearch.searchRepository,
                TrackSearchStartedEventUseCase(
                    searchStatistics,
                    flightSearch.getSearchParams,
                    flightSearch.getSearchStartParams,
                    flightSearch.getSearchConfig,
                ),
                TrackSearchFinishedEventUseCase(
                    searchStatistics,
                    flightSearch.getSearchResult,
                    countTicketsRestrictionsDistribution,
                    flightSearch.extractMinPriceTicket,
                    flightSearch.extractBaggageTickets,
                    flightSearch.isSearchV3Enabled,
                    flightSearch.getFilteredSearchResult,
                ),
                TrackIfNeedSearchFirstTicketsArrivedEventUseCase(
                    searchStatistics,
                    ArrivingCounterStorage(),
                    CheapestTicketsStorage(),
                ),
                TrackSearchIdAssignedEventUseCase(searchStatistics, flightSearch.getSearchStartParams),
            ),
        )
    }
}
