/*
 * Requests a brand-ticket advertisement for two placements at once and keeps, for each, a stored
 * state that moves from loading to a selected ticket. For each placement, subscribing records a
 * Loading entry and tracks an ad request. A successful ad is stored as Loading, and later search
 * results are watched for a matching ticket. The V2 path takes the cheapest hidden-gate ticket
 * matching the advertised carrier and gate. The V3 path registers the advertised gates in the
 * search result params, then reads the brand ticket that the results keep for those gates. Each
 * selected ticket is written back as Success by copying the stored entry, so the stored
 * advertisement must be written first.
 */
package cyvatix.context.flights.results.shared.brandticket.usecase.internal

import cyvatix.context.flights.general.shared.engine.model.SearchSource
import cyvatix.context.flights.general.shared.engine.model.Ticket
import cyvatix.context.flights.general.shared.engine.model.result.SearchResult
import cyvatix.context.flights.general.shared.engine.modelids.BrandTicketAgentIds
import cyvatix.context.flights.general.shared.engine.modelids.GateId
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.usecase.IsSearchV3EnabledUseCase
import cyvatix.context.flights.general.shared.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.context.flights.general.shared.engine.usecase.model.CopyTicketUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.params.UpdateSearchResultsUseCase
import cyvatix.context.flights.results.shared.brandticket.model.BrandTicketData
import cyvatix.context.flights.results.shared.brandticket.usecase.FetchBrandTicketDataUseCase
import cyvatix.context.flights.results.shared.brandticket.usecase.GetBrandTicketDataUseCase
import cyvatix.explore.statistics.domain.entity.ExploreId
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.flights.search.statistics.model.PlacementStatistics
import cyvatix.flights.search.statistics.model.TypeStatistics
import cyvatix.flights.search.statistics.usecase.track.v2.TrackAdRequestedEventUseCase
import cyvatix.shared.ads.core.domain.entity.BrandTicketParams
import cyvatix.shared.ads.core.domain.entity.BrandTicketTargetingParams
import cyvatix.shared.ads.core.domain.entity.GooglePlacement
import cyvatix.shared.ads.core.domain.entity.Placement
import cyvatix.shared.ads.core.domain.entity.TypedAdvertisement
import cyvatix.shared.ads.core.domain.repository.FlightsAdvertisementRepository
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Loading
import cyvatix.shared.asyncresult.Success

import io.reactivex.Completable
import io.reactivex.Observable

class FetchBrandTicketDataUseCaseImpl(
    private val setBrandTicketData: SetBrandTicketDataUseCase,
    private val advertisementRepository: FlightsAdvertisementRepository,
    private val getSearchParams: GetSearchParamsUseCase,
    private val observeFilteredSearchResult: ObserveFilteredSearchResultUseCase,
    private val copyTicket: CopyTicketUseCase,
    private val getBrandTicketData: GetBrandTicketDataUseCase,
    private val trackAdRequestedEvent: TrackAdRequestedEventUseCase,
    private val isSearchV3Enabled: IsSearchV3EnabledUseCase,
    private val updateSearchResults: UpdateSearchResultsUseCase,
) : FetchBrandTicketDataUseCase {

    /**
     * flatMapCompletable subscribes to both placements together, so they run in parallel. The
     * result completes only after every placement's stream completes, and an error from either
     * placement fails the whole Completable.
     */
    override fun invoke(sign: SearchSign, source: SearchSource?, exploreId: ExploreId?): Completable {
        return Observable.fromIterable(getListOfAdvertisementPlacements())
            .flatMapCompletable { advertisementPlacement ->
                fetchAndSetAdvertisement(advertisementPlacement, sign, source, exploreId)
            }
    }

    private fun fetchAndSetAdvertisement(
        advertisementPlacement: Placement<BrandTicketParams, BrandTicketTargetingParams>,
        sign: SearchSign,
        source: SearchSource?,
        exploreId: ExploreId?,
    ): Completable {
        // Search params and targeting are built when the chain is assembled, before subscription;
        // a search with no segments makes segments.first() throw NoSuchElementException here.
        return advertisementRepository.getAdvertisement(
            placement = advertisementPlacement,
            targetingParams = createBrandTicketTargetingParams(getSearchParams(sign)),
        )
            .doOnSubscribe {
                // Runs on every subscription, so each retry or resubscription resets the entry to
                // Loading and tracks a new ad request.
                setBrandTicketData(
                    sign = sign,
                    data = Loading(BrandTicketData(advertisementPlacement = advertisementPlacement)),
                )
                trackAdRequestedEvent(
                    sign = sign,
                    placement = source.getPlacement(),
                    type = source.getType(),
                    exploreId = exploreId ?: ExploreId(""),
                )
            }
            .doOnSuccess { advertisement ->
                if (isSearchV3Enabled()) {
                    // Gate ids are registered before the advertisement is stored, so the search
                    // results can start collecting brand tickets for those gates.
                    updateSearchResultParams(sign, advertisement)
                }
                // toBrandTicketData later reads this stored entry back and copies it, so this
                // write must come before any ticket is selected.
                setBrandTicketData(
                    sign = sign,
                    data = Loading(
                        BrandTicketData(
                            advertisementPlacement = advertisementPlacement,
                            advertisement = advertisement
                        )
                    ),
                )
            }
            .flatMapObservable { advertisement ->
                if (isSearchV3Enabled().not()) {
                    // isSearchV3Enabled is read again here rather than reused from doOnSuccess, so
                    // both checks must agree for the registered gates and the chosen path to
                    // match.
                    calculateBrandTicketDataV2(sign, advertisementPlacement, advertisement)
                } else {
                    calculateBrandTicketDataV3(sign, advertisementPlacement, advertisement)
                }
            }
            .doOnNext { data -> setBrandTicketData(sign, data) }
            .ignoreElements()
    }

    /**
     * Both placements are non-null, so the list always holds two entries, in this order.
     */
    private fun getListOfAdvertisementPlacements(): List<GooglePlacement<BrandTicketParams, BrandTicketTargetingParams>> {
        return listOfNotNull(
            GooglePlacement.ExploreBrandTicket,
            GooglePlacement.BrandTicket,
        )
    }

    /**
     * The when has only an else branch, so every source, including null, maps to TOP.
     */
    private fun SearchSource?.getPlacement(): PlacementStatistics {
        return when (this?.feature) {
            else -> PlacementStatistics.TOP
        }
    }

    /**
     * As with getPlacement, every source maps to AD_TOP_PLACEMENT.
     */
    private fun SearchSource?.getType(): TypeStatistics {
        return when (this?.feature) {
            else -> TypeStatistics.AD_TOP_PLACEMENT
        }
    }

    private fun createBrandTicketTargetingParams(searchParams: SearchParams): BrandTicketTargetingParams {
        // Only the first leg is targeted; for a route A→B→C the ad is requested for origin A and
        // destination B.
        val firstSegment = searchParams.segments.first()
        return BrandTicketTargetingParams(
            origin = firstSegment.origin,
            destination = firstSegment.destination,
        )
    }

    private fun calculateBrandTicketDataV2(
        sign: SearchSign,
        advertisementPlacement: Placement<BrandTicketParams, BrandTicketTargetingParams>,
        advertisement: TypedAdvertisement<BrandTicketParams>,
    ): Observable<AsyncResult<BrandTicketData>> {
        return observeFilteredSearchResult(sign)
            .selectHiddenGatesTickets()
            .selectBrandTicket(advertisement.typedParams)
            .distinctUntilChanged()
            .toBrandTicketData(sign, advertisementPlacement)
    }

    private fun calculateBrandTicketDataV3(
        sign: SearchSign,
        advertisementPlacement: Placement<BrandTicketParams, BrandTicketTargetingParams>,
        advertisement: TypedAdvertisement<BrandTicketParams>,
    ): Observable<AsyncResult<BrandTicketData>> {
        // The gateId is split on commas as in updateSearchResultParams; the first gate with a brand
        // ticket gives it.
        val gateIds = advertisement.typedParams.gateId.split(",").map(::GateId)

        // distinctUntilChanged compares whole search results, so a change elsewhere in a result
        // can emit the same brand ticket again. Example: gateId "a,b" with a ticket only under "b"
        // emits b's ticket; with tickets under both, "a" wins.
        return observeFilteredSearchResult(sign)
            .filter { result -> gateIds.any { result.brandTickets[it] != null } }
            .distinctUntilChanged()
            .map { result -> gateIds.firstNotNullOf { result.brandTickets[it] } }
            .toBrandTicketData(sign, advertisementPlacement)
    }

    /**
     * Only results whose diff reports changed hidden-gate tickets pass; a null diff counts as
     * empty and is skipped, as is an empty ticket list.
     */
    private fun Observable<out SearchResult>.selectHiddenGatesTickets(): Observable<List<Ticket>> {
        return filter { searchResult ->
            searchResult.diff?.hiddenGatesTicketsDiff.orEmpty().isNotEmpty()
        }.map { searchResult ->
            searchResult.hiddenGatesTickets
        }.filter { tickets ->
            tickets.isNotEmpty()
        }
    }

    /**
     * Each list gives zero or one ticket. The cheapest ticket is picked by its main proposal's
     * unifiedPrice after the gate filter has cut its proposals down, so the price comes from the
     * advertised gate's offers.
     */
    private fun Observable<List<Ticket>>.selectBrandTicket(
        params: BrandTicketParams
    ): Observable<Ticket> {
        // Tickets where none matches both the carrier and the gate give no brand ticket, and the
        // placement waits for later results.
        return concatMapIterable { tickets ->
            listOfNotNull(
                tickets
                    .excludeNonAdvertisingCarrier(params)
                    .excludeNonAdvertisingGates(params)
                    .minByOrNull { it.proposals.main.unifiedPrice }
            )
        }
    }

    /**
     * Throws IllegalStateException if no entry is stored for this sign and placement. The copy
     * keeps the placement and advertisement and only sets selectedTicket.
     */
    private fun Observable<Ticket>.toBrandTicketData(
        sign: SearchSign,
        advertisementPlacement: Placement<BrandTicketParams, BrandTicketTargetingParams>,
    ): Observable<AsyncResult<BrandTicketData>> = map { brandTicket ->
        val currentData = checkNotNull(getBrandTicketData(sign, advertisementPlacement)()) {
            "There is no brand ticket data for search $sign"
        }

        Success(currentData.copy(selectedTicket = brandTicket))
    }

    // Keeps only tickets whose flights are all operated by the advertised airline
    private fun List<Ticket>.excludeNonAdvertisingCarrier(params: BrandTicketParams): List<Ticket> {
        // A null airlineIata keeps every ticket. With "XY", a ticket with one flight carried by
        // another airline is dropped.
        val airlineIata = params.airlineIata ?: return this
        return filter { ticket -> ticket.allFlights.all { flight -> flight.carrier.code.value == airlineIata } }
    }

    /**
     * Tickets with no proposal from the gate are dropped, and the rest are copied with only that
     * gate's proposals. The whole gateId string is matched here, without splitting on commas.
     */
    private fun List<Ticket>.excludeNonAdvertisingGates(params: BrandTicketParams): List<Ticket> {
        return mapNotNull { ticket ->
            ticket.takeIf { it.containsProposalsOf(params.gateId) }
                ?.let { advertisingTicket ->
                    copyTicket(
                        ticket = advertisingTicket,
                        proposals = advertisingTicket.proposals.all
                            .filter { it.gateId.contains(params.gateId) },
                    )
                }
        }
    }

    /**
     * Matching is by substring: a gateId of "12" also matches a proposal gate id of "123".
     */
    private fun Ticket.containsProposalsOf(gateId: String): Boolean {
        return proposals.all.any { proposal -> proposal.gateId.contains(gateId) }
    }

    private fun updateSearchResultParams(
        sign: SearchSign,
        advertisement: TypedAdvertisement<BrandTicketParams>,
    ) {
        // "7,9" gives [GateId("7"), GateId("9")], replacing any agent ids set earlier for this
        // search.
        val agentIds = BrandTicketAgentIds(
            gateIds = advertisement.typedParams.gateId.split(",").map(::GateId)
        )
        updateSearchResults(searchSign = sign) { searchResultParams ->
            searchResultParams.copy(brandTicketAgentIds = agentIds)
        }
    }
}
