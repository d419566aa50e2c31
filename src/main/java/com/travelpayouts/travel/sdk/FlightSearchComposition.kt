package com.travelpayouts.travel.sdk

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.places.service.api.PlaceDto
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.GetCarrierDirectTicketsScheduleUseCase
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.GetDirectTicketsGroupingStateUseCase
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.internal.GetCarrierDirectTicketsScheduleUseCaseImpl
import cyvatix.context.flights.general.shared.directticketgrouping.domain.usecase.internal.GetDirectTicketsGroupingStateUseCaseImpl
import cyvatix.context.flights.general.shared.engine.SearchApi
import cyvatix.context.flights.general.shared.engine.UniqueStringGenerator
import cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain.CalculateDiffRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain.HandleRequiredTicketsChangesUseCase
import cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain.RequiredTicketsSearchScopeObserver
import cyvatix.context.flights.general.shared.engine.impl.configuration.internal.domain.ShowSearchFinishedNotificationScopeObserver
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.AddAdvertBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.CalculateClientBadgesUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.internal.processor.post.ExtractRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.result.SearchResultFactory
import cyvatix.context.flights.general.shared.engine.impl.processing.result.processor.SearchResultPostProcessor
import cyvatix.context.flights.general.shared.engine.impl.processing.result.processor.SearchResultPreProcessor
import cyvatix.context.flights.general.shared.engine.impl.processing.result.processor.SearchResultProcessor
import cyvatix.context.flights.general.shared.engine.impl.processing.subcriptions.SetTicketFavoriteBySignUseCaseV2Impl
import cyvatix.context.flights.general.shared.engine.impl.processing.subcriptions.SetTicketFavoriteUseCase
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CopySearchResultUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CopyTicketUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.processing.usecase.CreateFilteredSearchResultUseCaseImpl
import cyvatix.context.flights.general.shared.engine.impl.service.FlightSearchService
import cyvatix.context.flights.general.shared.engine.impl.service.FlightSearchServiceStandIn
import cyvatix.context.flights.general.shared.engine.model.request.SearchConfig
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.proposalselector.ProposalSelector
import cyvatix.context.flights.general.shared.engine.repository.RequiredTicketsRepository
import cyvatix.context.flights.general.shared.engine.repository.SearchRepository
import cyvatix.context.flights.general.shared.engine.usecase.IsBrandTicketFromSearchEnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchConfigUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.IsAirportSearchUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.UpdateSearchResultsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.AddRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.GetRequiredTicketsOrNullUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.GetRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.ObserveRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.requiredticket.RemoveScreenOpenedRequiredTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetFlightMarketingCarrierUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultOrNullUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.GetSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.analysis.CountSightseeingTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractBaggageTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractDirectSingleCarrierTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractDirectTicketsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.selectedticket.GetSelectedTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.selectedticket.SetAllSelectedTicketsHaveBeenOpenedUseCase
import cyvatix.context.flights.general.shared.engine.usecase.selectedticket.SetSelectedTicketHasBeenOpenedUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.IsSearchExpiredByDateTimeUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.IsSearchTerminatedUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.impl.FilterSearchResultUseCase
import cyvatix.context.flights.general.shared.filters.impl.FiltersSearchScopeObserver
import cyvatix.context.flights.general.shared.starter.SearchABTestConfig
import cyvatix.context.flights.general.shared.starter.domain.usecase.GetSubscribedTicketsBySearchParamsUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.UpdateRequiredTicketsUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.currentforeground.GetAllCurrentForegroundSearchSignsUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.currentforeground.IsAnyForegroundSearchRunningUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.reopening.ReopenResultsUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.start.RestartAllForegroundSearchesAndReopenResultsSilentlyUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.start.RestartForegroundSearchAndReopenResultsSilentlyUseCase
import cyvatix.context.flights.general.shared.starter.domain.usecase.start.RestartForegroundSearchUseCase
import cyvatix.context.subscriptions.shared.common.domain.results.SetTicketFavoriteBySignUseCase
import cyvatix.shared.launch.LaunchIntentFactory
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.preferences.AppPreferences
import daldedex.volspaschers.R
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.abtests.AbTestRepository
import java.util.Locale

/**
 * The flight search engine's part of the object graph: the engine on the search server stand-in,
 * its repositories, processing, scope observers and use cases.
 */
class FlightSearchComposition(
    application: Application,
    val abTestRepository: AbTestRepository,
    appPreferences: AppPreferences,
    places: List<PlaceDto>,
    internal val getSubscribedTicketsBySearchParams: GetSubscribedTicketsBySearchParamsUseCase,
) {

    val searchService: FlightSearchService = FlightSearchServiceStandIn(
        application.resources.openRawResource(R.raw.flight_search_stand_in).reader().use { it.readText() },
        places,
    )
    /**
     * One instance of each repository is shared by searchApi, the scope observers and every use
     * case below, so they all read and write the same search state.
     */
    val searchRepository = SearchRepository()
    val requiredTicketsRepository = RequiredTicketsRepository()

    /**
     * Both flags are read from the A/B test repository. The pre-processor, post-processor and
     * processor each take them to choose their behaviour.
     */
    val isSearchV3Enabled = IsSearchV3EnabledUseCase(abTestRepository)
    val isBrandTicketFromSearchEnabled = IsBrandTicketFromSearchEnabledUseCase(abTestRepository)
    /**
     * copyTicket, the post-processor and the filtered-result factory are all built on this one
     * selector instance.
     */
    val proposalSelector = ProposalSelector()
    val copyTicket = CopyTicketUseCaseImpl(proposalSelector)
    val copySearchResult = CopySearchResultUseCaseImpl(copyTicket)
    val createFilteredSearchResult = CreateFilteredSearchResultUseCaseImpl(copyTicket)
    val filtersRepository = FiltersRepository()
    /**
     * Builds filtered results from the filters in filtersRepository, through the filtered-result
     * factory and the ticket copier.
     */
    val filterSearchResult = FilterSearchResultUseCase(createFilteredSearchResult, copyTicket, filtersRepository)

    /**
     * Shared by searchApi and the result processor, so both build results the same way.
     */
    private val resultFactory = SearchResultFactory(UniqueStringGenerator(), createFilteredSearchResult)

    /**
     * A result passes through the pre-processor and then the post-processor, and filterResult is
     * then applied to it. searchConfig is a lambda, so the default locale's language is read each
     * time it is called, not once here. Currency is fixed at "usd", and work runs on the io
     * scheduler. searchApi gets its own UniqueStringGenerator, separate from the one inside
     * resultFactory.
     */
    internal val searchApi = SearchApi(
        searchRepository = searchRepository,
        requiredTicketsRepository = requiredTicketsRepository,
        service = searchService,
        resultFactory = resultFactory,
        processResult = SearchResultProcessor(
            resultFactory,
            SearchResultPreProcessor(isSearchV3Enabled, isBrandTicketFromSearchEnabled),
            SearchResultPostProcessor(
                proposalSelector,
                CalculateClientBadgesUseCase(),
                isSearchV3Enabled,
                ExtractRequiredTicketsUseCase(requiredTicketsRepository),
                AddAdvertBadgesUseCase(),
            ),
            isSearchV3Enabled,
        ),
        filterResult = { filterSearchResult(it) },
        searchConfig = { SearchConfig(languages = listOf(Locale.getDefault().language), currency = "usd") },
        scheduler = Schedulers.io(),
        uniqueStringGenerator = UniqueStringGenerator(),
    )

    /**
     * These read use cases all take searchRepository, and most of the rest are stateless helpers
     * built with no arguments.
     */
    val getSearchResult = GetSearchResultUseCase(searchRepository)
    val getSearchResultOrNull = GetSearchResultOrNullUseCase(searchRepository)
    val getFilteredSearchResult = GetFilteredSearchResultUseCase(searchRepository)
    val observeFilteredSearchResult = ObserveFilteredSearchResultUseCase(searchRepository)
    val getSearchParams = GetSearchParamsUseCase(searchRepository)
    val getSearchStartParams = GetSearchStartParamsUseCase(searchRepository)
    val getSearchConfig = GetSearchConfigUseCase(searchRepository)
    val updateSearchResults = UpdateSearchResultsUseCase(searchRepository)
    val isAirportSearch = IsAirportSearchUseCase()
    val getSearchStatus = GetSearchStatusUseCase(searchRepository)
    val observeSearchStatus = ObserveSearchStatusUseCase(searchRepository)
    /**
     * Built on getSearchStatus, so termination is judged from the stored search status.
     */
    val isSearchTerminated = IsSearchTerminatedUseCase(getSearchStatus)
    val isSearchExpiredByDateTime = IsSearchExpiredByDateTimeUseCase()
    val getFlightMarketingCarrier = GetFlightMarketingCarrierUseCase()
    val extractBaggageTickets = ExtractBaggageTicketsUseCase()
    val extractDirectTickets = ExtractDirectTicketsUseCase()
    val extractDirectSingleCarrierTickets = ExtractDirectSingleCarrierTicketsUseCase()
    val extractMinPriceTicket = ExtractMinPriceTicketUseCase()
    val countSightseeingTickets = CountSightseeingTicketsUseCase()

    /**
     * All of these work on the shared required-tickets repository. ExtractRequiredTicketsUseCase
     * in the post-processor fills that same repository.
     */
    val getRequiredTickets = GetRequiredTicketsUseCase(requiredTicketsRepository)
    val getRequiredTicketsOrNull = GetRequiredTicketsOrNullUseCase(requiredTicketsRepository)
    val observeRequiredTickets = ObserveRequiredTicketsUseCase(requiredTicketsRepository)
    val addRequiredTickets = AddRequiredTicketsUseCase(requiredTicketsRepository)
    val removeScreenOpenedRequiredTicket = RemoveScreenOpenedRequiredTicketUseCase(requiredTicketsRepository)
    /**
     * The selected ticket comes from the required tickets, not from the search result.
     */
    val getSelectedTicket = GetSelectedTicketUseCase(getRequiredTickets)
    /**
     * Reads required tickets through the null-tolerant getter, so a search with none has nothing
     * to pass on to the per-ticket setter.
     */
    val setAllSelectedTicketsHaveBeenOpened = SetAllSelectedTicketsHaveBeenOpenedUseCase(
        getRequiredTicketsOrNull,
        SetSelectedTicketHasBeenOpenedUseCase(requiredTicketsRepository),
    )

    /**
     * Built from both the full and the filtered search result getters, so a favourite can be set
     * by sign against either result.
     */
    val setTicketFavoriteBySign: SetTicketFavoriteBySignUseCase = SetTicketFavoriteBySignUseCaseV2Impl(
        getSearchResult,
        getFilteredSearchResult,
        SetTicketFavoriteUseCase(),
    )

    /**
     * Takes the search params, the A/B repository, the direct single-carrier extraction and the V3
     * flag.
     */
    val getDirectTicketsGroupingState: GetDirectTicketsGroupingStateUseCase = GetDirectTicketsGroupingStateUseCaseImpl(
        getSearchParams,
        abTestRepository,
        extractDirectSingleCarrierTickets,
        isSearchV3Enabled,
    )
    val getCarrierDirectTicketsSchedule: GetCarrierDirectTicketsScheduleUseCase = GetCarrierDirectTicketsScheduleUseCaseImpl()

    /**
     * The restarted searches, old sign to new: the results screen of the old one reopens on the new.
     */
    val reopenedResults: PublishRelay<Pair<SearchSign, SearchSign>> = PublishRelay.create()
    /**
     * The old search is recycled in searchApi before the pair is emitted, so relay subscribers get
     * the new sign only once the old one has been released.
     */
    internal val reopenResults = ReopenResultsUseCase { oldSearchSign, newSearchSign ->
        searchApi.recycle(oldSearchSign)
        reopenedResults.accept(oldSearchSign to newSearchSign)
    }

    /**
     * The foreground search signs come straight from searchApi.
     */
    internal val getAllCurrentForegroundSearchSigns = GetAllCurrentForegroundSearchSignsUseCase(searchApi)
    /**
     * True when any current foreground search is not terminated, as judged by isSearchTerminated.
     */
    internal val isAnyForegroundSearchRunning = IsAnyForegroundSearchRunningUseCase(
        getAllCurrentForegroundSearchSigns,
        isSearchTerminated,
    )
    /**
     * The outer use case takes the current foreground signs. Each restart goes through searchApi
     * together with a required-tickets update, which draws on getSubscribedTicketsBySearchParams,
     * addRequiredTickets and getSearchParams. reopenResults then recycles the old search and emits
     * the sign pair.
     */
    internal val restartAllForegroundSearchesAndReopenResultsSilently =
        RestartAllForegroundSearchesAndReopenResultsSilentlyUseCase(
            RestartForegroundSearchAndReopenResultsSilentlyUseCase(
                RestartForegroundSearchUseCase(
                    searchApi,
                    UpdateRequiredTicketsUseCase(getSubscribedTicketsBySearchParams, addRequiredTickets, getSearchParams),
                ),
                reopenResults,
                getRequiredTicketsOrNull,
            ),
            getAllCurrentForegroundSearchSigns,
        )

    /**
     * This init block comes after every property, so all the repositories and use cases it uses
     * are already set when it runs.
     */
    init {
        // A single process-wide field, so the most recently constructed composition's repository
        // is the one it holds.
        SearchABTestConfig.abTestRepository = abTestRepository
        // Keeps filtered results in step with the filters repository for each search scope.
        searchApi.registerScopeObserver(FiltersSearchScopeObserver(searchRepository, filtersRepository, filterSearchResult))
        // Watches required tickets and, through the diff use case, updates search results when
        // they change.
        searchApi.registerScopeObserver(
            RequiredTicketsSearchScopeObserver(
                observeRequiredTickets,
                HandleRequiredTicketsChangesUseCase(CalculateDiffRequiredTicketsUseCase(), updateSearchResults),
            ),
        )
        // Watches search status and shows a notification when a search finishes, using app
        // preferences, the notification helper and the launch intent factory.
        searchApi.registerScopeObserver(
            ShowSearchFinishedNotificationScopeObserver(
                observeSearchStatus,
                application,
                appPreferences,
                NotificationUtils(application),
                LaunchIntentFactory(application),
            ),
        )
    }
}
