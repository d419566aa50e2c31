/*
 * Lists what the results screen needs from the module that hosts it. These include the
 * search-results feature, the mixer that orders rows, the ticket-preview factory, and use cases
 * for search params, brand tickets, the metropolitan switch, direct-ticket grouping, show
 * tracking, favourites and sorting. ResultsFragment finds it through dependenciesProvider and
 * hands it whole to ResultsViewModel. The fragment itself reads only reopenedResults from it.
 */
package cyvatix.context.flights.results.feature.results.ui

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.context.flights.results.feature.results.presentation.feature.items.SearchResultsFeature
import cyvatix.context.flights.results.feature.results.presentation.viewstate.ResultsItemsMixer
import cyvatix.context.flights.results.shared.banner.presentation.BannerViewState
import cyvatix.context.flights.results.shared.brandticket.usecase.FetchBrandTicketDataUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.ObserveBrandTicketUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.TrackPixelUrlFromSearchUseCase
import cyvatix.context.flights.results.shared.directticketsgrouping.GetDirectTicketsGroupingViewStateUseCase
import cyvatix.context.flights.results.shared.metropolitan.domain.GetMetropolitanSwitchModeViewStateUseCase
import cyvatix.context.flights.results.shared.metropolitan.domain.SwapMetropolitanSearchAndUpdateResultParamsUseCase
import cyvatix.context.flights.results.shared.results.presentation.TicketPreviewViewStateFactory
import cyvatix.context.subscriptions.shared.common.domain.results.SetTicketFavoriteBySignUseCase
import cyvatix.context.subscriptions.shared.pricealert.core.data.repository.PriceAlertRepository
import cyvatix.flights.search.sorttickets.SortTicketsUseCase
import cyvatix.flights.search.statistics.usecase.track.v2.TrackTicketShowedEventUseCase
import cyvatix.library.dependencies.Dependencies
import io.reactivex.Observable

/**
 * Internal, so only this module's screen code can ask for it, while the host supplies an
 * implementation.
 */
internal interface ResultsDependencies : Dependencies {
    val bannerViewState: BannerViewState
    /**
     * Emits pairs of old and new search sign. The fragment acts only on a pair whose first sign is
     * its own, and then reopens on the second.
     */
    val reopenedResults: Observable<Pair<SearchSign, SearchSign>>
    val searchResultsFeature: SearchResultsFeature
    /**
     * Decides the order of the rows that reach ResultsContentViewState.Items and, through it, the
     * list.
     */
    val resultsItemsMixer: ResultsItemsMixer
    val ticketPreviewViewStateFactory: TicketPreviewViewStateFactory
    val getSearchParams: GetSearchParamsUseCase
    val getSearchStartParams: GetSearchStartParamsUseCase
    val fetchBrandTicketData: FetchBrandTicketDataUseCase
    /**
     * Emits the brand ticket selected for a search each time one is chosen, and nothing for other
     * updates.
     */
    val observeBrandTicket: ObserveBrandTicketUseCase
    val trackPixelUrlFromSearch: TrackPixelUrlFromSearchUseCase
    val getMetropolitanSwitchModeViewState: GetMetropolitanSwitchModeViewStateUseCase
    val swapMetropolitanSearch: SwapMetropolitanSearchAndUpdateResultParamsUseCase
    val getDirectTicketsGroupingViewState: GetDirectTicketsGroupingViewStateUseCase
    val trackTicketShowedEvent: TrackTicketShowedEventUseCase
    val priceAlertRepository: PriceAlertRepository
    val setTicketFavoriteBySign: SetTicketFavoriteBySignUseCase
    /**
     * The last three entries serve the view model's favourite and sorting actions, which the
     * fragment never calls directly.
     */
    val sortTickets: SortTicketsUseCase
}
