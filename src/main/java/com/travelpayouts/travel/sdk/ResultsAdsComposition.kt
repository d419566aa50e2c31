/*
 * Builds the extra rows of the results list: the ad banner, brand ticket, direct-tickets grouping
 * and metropolitan switch. Most use cases are built from FlightSearchComposition's members, so
 * they see that composition's search state. One BrandTicketDataRepository is shared. Fetching
 * writes to it through SetBrandTicketDataUseCase, and the get and observe use cases read from it.
 * The advertisement data is a raw resource read once during construction.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.pm.ApplicationInfo
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.context.flights.results.shared.banner.presentation.BannerViewState
import cyvatix.context.flights.results.shared.brandticket.repository.BrandTicketDataRepository
import cyvatix.context.flights.results.shared.brandticket.repository.LogPixelUrlRepository
import cyvatix.context.flights.results.shared.brandticket.usecase.FetchBrandTicketDataUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.GetBrandTicketDataUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.ObserveBrandTicketUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.TrackPixelUrlFromSearchUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.internal.FetchBrandTicketDataUseCaseImpl
import cyvatix.context.flights.results.shared.brandticket.usecase.internal.SetBrandTicketDataUseCase
import cyvatix.context.flights.results.shared.directticketsgrouping.GetDirectTicketsGroupingViewStateUseCase
import cyvatix.context.flights.results.shared.directticketsgrouping.formatter.GroupingCarriersFormatter
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.DifferentCarriersItemViewStateMapper
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.GroupingViewStateMapper
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.ScheduleItemViewStateMapper
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.ScheduleViewStateMapper
import cyvatix.context.flights.results.shared.directticketsgrouping.mapper.TransferItemViewStateMapper
import cyvatix.context.flights.results.shared.metropolitan.domain.GetMetropolitanSwitchModeViewStateUseCase
import cyvatix.context.flights.results.shared.metropolitan.domain.SwapMetropolitanSearchAndUpdateResultParamsUseCase
import cyvatix.flights.search.common.ui.DirectTicketsDateTimeFormatter
import cyvatix.flights.search.statistics.SearchStatistics
import cyvatix.flights.search.statistics.usecase.track.v2.TrackAdRequestedEventUseCase
import cyvatix.shared.ads.core.AdManagerFlightsAdvertisementRepository
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import daldedex.volspaschers.R

/**
 * The results list's extra rows: the ad banner, the brand ticket (on the ad server stand-in), the
 * direct-tickets grouping and the metropolitan switch.
 */
class ResultsAdsComposition(
    application: Application,
    flightSearch: FlightSearchComposition,
    searchStatistics: SearchStatistics,
) {

    /**
     * Kotlin binds the infix and more tightly than !=, so this reads as (flags and
     * FLAG_DEBUGGABLE) != 0. A build marked debuggable in its manifest has that bit set, so the
     * masked value is non-zero and isDebug is true. Any other build masks to 0, which gives false.
     */
    val bannerViewState: BannerViewState =
        AdMobBannerViewState(isDebug = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

    /**
     * The one store that the fetch writes to, through SetBrandTicketDataUseCase, and that
     * getBrandTicketData and observeBrandTicket read.
     */
    private val brandTicketDataRepository = BrandTicketDataRepository()
    val getBrandTicketData = GetBrandTicketDataUseCase(brandTicketDataRepository)
    val observeBrandTicket = ObserveBrandTicketUseCase(brandTicketDataRepository)
    /**
     * Declared after getBrandTicketData because it takes that instance as an argument. It also
     * takes flightSearch.updateSearchResults, the same use case that
     * swapMetropolitanSearchAndUpdateResultParams gets. The advertisement data is the raw resource
     * read whole into a String during construction.
     */
    val fetchBrandTicketData: FetchBrandTicketDataUseCase = FetchBrandTicketDataUseCaseImpl(
        SetBrandTicketDataUseCase(brandTicketDataRepository),
        AdManagerFlightsAdvertisementRepository(
            application.resources.openRawResource(R.raw.flight_search_stand_in).reader().use { it.readText() },
        ),
        flightSearch.getSearchParams,
        flightSearch.observeFilteredSearchResult,
        flightSearch.copyTicket,
        getBrandTicketData,
        TrackAdRequestedEventUseCase(searchStatistics),
        flightSearch.isSearchV3Enabled,
        flightSearch.updateSearchResults,
    )
    /**
     * Looks the search result up with the OrNull variant of the lookup, while the metropolitan
     * view state below is given getSearchResult.
     */
    internal val trackPixelUrlFromSearch = TrackPixelUrlFromSearchUseCase(LogPixelUrlRepository(), flightSearch.getSearchResultOrNull)

    /**
     * One formatter instance, shared by the schedule, transfer and different-carriers item
     * mappers.
     */
    private val carriersFormatter = GroupingCarriersFormatter()
    val getDirectTicketsGroupingViewState = GetDirectTicketsGroupingViewStateUseCase(
        flightSearch.getFilteredSearchResult,
        flightSearch.getDirectTicketsGroupingState,
        flightSearch.extractDirectSingleCarrierTickets,
        flightSearch.extractMinPriceTicket,
        GroupingViewStateMapper(
            ScheduleItemViewStateMapper(ScheduleViewStateMapper(DirectTicketsDateTimeFormatter()), carriersFormatter),
            TransferItemViewStateMapper(carriersFormatter),
            DifferentCarriersItemViewStateMapper(carriersFormatter),
        ),
    )

    /**
     * Gets its own new price formatter; it does not share one with the other compositions.
     */
    val getMetropolitanSwitchModeViewState = GetMetropolitanSwitchModeViewStateUseCase(
        flightSearch.searchRepository,
        flightSearch.getSearchParams,
        flightSearch.isAirportSearch,
        flightSearch.getSearchStatus,
        flightSearch.getSearchResult,
        NumericalFormatterFactory().getPriceInstance(application, NumericalToken.Price.REGULAR),
    )
    /**
     * Internal, and exposed to the results screen through ResultsComposition as
     * swapMetropolitanSearch.
     */
    internal val swapMetropolitanSearchAndUpdateResultParams =
        SwapMetropolitanSearchAndUpdateResultParamsUseCase(flightSearch.updateSearchResults)
}
