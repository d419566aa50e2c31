/*
 * Wires together the objects behind the ticket screen and exposes them through TicketDependencies,
 * reusing search objects from the flight search and search helper compositions it is given. A
 * ticket is built by createTicket: it finds the ticket in the search result by sign, filters and
 * sorts its proposals, and maps it with the itinerary and offer mappers. loadTicket and
 * updateTicket both go through createTicket and share one TicketRepository. Properties are
 * initialized once, top to bottom, so each initializer may use only properties declared above it.
 * Methods that take a SearchSign or TicketSign build new objects around the shared ones on every
 * call.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import com.jetradar.utils.AppBuildInfo
import com.jetradar.utils.BuildInfo
import com.jetradar.utils.resources.StringProvider
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.places.service.repository.BlockingPlacesRepository
import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import cyvatix.context.flights.general.shared.engine.modelids.TicketSign
import cyvatix.context.flights.ticket.feature.agencies.domain.usecase.IsDowngradedGateUseCase
import cyvatix.context.flights.ticket.feature.agencies.params.AgenciesInitialParams
import cyvatix.context.flights.ticket.feature.agencies.viewstate.AgenciesViewModelComposer
import cyvatix.context.flights.ticket.feature.agencies.viewstate.AgenciesViewStateBuilder
import cyvatix.context.flights.ticket.feature.bankcardschooser.action.handler.BankCardCheckedActionHandler
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.GetBankCardsStateUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.usecase.RecalculateExcludedBankCardsUseCase
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.BankCardsChooserViewStateBuilder
import cyvatix.context.flights.ticket.feature.details.domain.statistics.TrackBookingRedirectStartedEventUseCase
import cyvatix.context.flights.ticket.feature.details.domain.usecase.IsSearchFinishedUseCase
import cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers.CalculateTicketTransfersDurationUseCase
import cyvatix.context.flights.ticket.feature.details.domain.usecase.ticket.transfers.CountTicketTransfersUseCase
import cyvatix.context.flights.ticket.feature.details.features.downgrade.GetCheapestDowngradedOfferUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.TrackTicketSharingClickedUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.internal.GenerateFlightsTimeBySegmentsUseCase
import cyvatix.context.flights.ticket.feature.details.statistics.internal.GenerateTopProductivitiesUseCase
import cyvatix.context.flights.ticket.feature.details.ui.TicketDependencies
import cyvatix.context.flights.ticket.feature.proposals.ProposalsInitialParams
import cyvatix.context.flights.ticket.feature.proposals.adapter.data.GetConvertedPriceUseCase
import cyvatix.context.flights.ticket.feature.proposals.mapper.GatesViewStateMapper
import cyvatix.context.flights.ticket.feature.proposals.viewstate.ProposalsViewStateBuilder
import cyvatix.context.flights.ticket.feature.sharing.domain.usecase.ShouldShareTicketByImageUseCase
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.itinerary.data.repository.TechnicalStopsRepository
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.LayoverHintInteractor
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.AirportChangingDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.NightLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.RecheckBaggageDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.ShortLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.SightseeingLayoverDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.TravelRestrictionsLayoverHintDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.layoverhints.detectors.VisaRequiredDetector
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.places.AirportMapper
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.features.places.AirportsExtractor
import cyvatix.context.flights.ticket.shared.adapter.subscriptions.usecase.FetchAirportsUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.features.baggage.BaggageMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.downgrade.GetProposalSelectorUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.FlightSegmentStepMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.ItineraryMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.SegmentStepMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.TechnicalStopMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.TransferHintMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.itinerary.data.mapper.TransferSegmentStepMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.offer.GateInfoMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.features.offer.OfferMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.mapper.TicketMapper
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.ConvertAndRoundTicketPriceUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.CopyTicketUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.CreateTicketUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.ExtractBaggageProposalsUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.FindTicketBySignUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.IsProposalCharterUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.SortProposalsUseCase
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.filter.FilterProposalsUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.GetSearchInfoUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.repository.TicketRepository
import cyvatix.context.flights.ticket.shared.details.model.domain.usecase.LoadTicketUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.usecase.UpdateTicketUseCase
import cyvatix.context.flights.ticket.shared.service.data.BletService
import cyvatix.context.flights.ticket.shared.service.data.BletServiceStandIn
import cyvatix.context.flights.ticket.shared.service.data.repository.TicketBletRepository
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.GetPaymentMethodsUseCase
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.InconvenientLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.OvernightLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.SightseeingLayoverChecker
import cyvatix.context.subscriptions.shared.legacyv1.model.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flight.search.shared.view.cashbackinformer.IsCashbackInformerAvailableUseCase
import cyvatix.flights.search.statistics.ticket.TicketInfoStatesRepository
import cyvatix.flights.search.statistics.usecase.track.v2.TrackTicketInfoShowedEventUseCase
import cyvatix.shared.auth.SignInStandIn
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import cyvatix.shared.cashbackconfig.domain.model.Placement
import cyvatix.shared.currencies.CurrenciesRepository
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import cyvatix.shared.preferences.AppPreferences
import cyvatix.shared.priceutils.CurrencyPriceConverter
import cyvatix.shared.priceutils.CurrencyRates
import cyvatix.shared.statistics.api.StatisticsTracker
import ru.cyvatix.shared.region.domain.usecase.GetUserRegionOrDefaultUseCase

/**
 * The ticket screen's part of the object graph (the ticket service on its stand-in), and the
 * legacy ticket's places, technical stops and layover hints for price-alert tickets.
 */
internal class TicketComposition(
    application: Application,
    private val flightSearch: FlightSearchComposition,
    private val searchHelpers: SearchHelpersComposition,
    private val ticketInfoStatesRepository: TicketInfoStatesRepository,
    appPreferences: AppPreferences,
    statisticsTracker: StatisticsTracker,
    blockingPlacesRepository: BlockingPlacesRepository,
    private val getPaymentMethods: GetPaymentMethodsUseCase,
) : TicketDependencies {

    /**
     * One repository over appPreferences, shared by the price converter, the rounding use case and
     * sharing statistics, so they all read through the same instance.
     */
    private val currenciesRepository = CurrenciesRepository(appPreferences)
    /**
     * Rates come from the constant CurrencyRates.rubRates, not from a service passed in here. The
     * converter is used by ticketBletRepository and by every sharing tracker from
     * trackTicketSharingClicked.
     */
    private val currencyPriceConverter = CurrencyPriceConverter(currenciesRepository, CurrencyRates.rubRates)
    /**
     * A single factory supplies the price formatter for getConvertedPrice and is handed on to the
     * bank cards builder.
     */
    private val numericalFormatterFactory = NumericalFormatterFactory()
    /**
     * Resolves strings against the application; it is only passed to the agencies view state
     * builder.
     */
    private val stringProvider = StringProvider(application)
    /**
     * Marks the build as the SDK app type; every proposals view state builder receives it.
     */
    private val buildInfo = AppBuildInfo(BuildInfo.AppType.SDK)
    /**
     * Checked per placement: proposalsViewStateBuilder calls it with Placement.PROPOSALS, while
     * the agencies builder receives the use case itself. Availability depends on the login check
     * built here.
     */
    private val isCashbackInformerAvailable = IsCashbackInformerAvailableUseCase(IsUserLoggedInUseCase(SignInStandIn()))
    /**
     * Uses the same repository and rates as currencyPriceConverter, so converted prices on the
     * proposals and bank card screens agree. It is shared by getConvertedPrice and the bank cards
     * builder.
     */
    private val convertAndRoundPrice = ConvertAndRoundTicketPriceUseCase(currenciesRepository, CurrencyRates.rubRates)

    /**
     * Maps offers together with their baggage, gate info and charter flag. The same instance goes
     * into TicketMapper and into every getBankCardsState use case.
     */
    val offerMapper = OfferMapper(BaggageMapper(), GateInfoMapper(), IsProposalCharterUseCase())
    /**
     * A segment step is mapped as a flight step, a transfer step (with its hint mapper) or a
     * technical stop, using the transfer hints from searchHelpers.
     */
    val itineraryMapper = ItineraryMapper(
        SegmentStepMapper(FlightSegmentStepMapper(), TransferSegmentStepMapper(TransferHintMapper()), TechnicalStopMapper(), searchHelpers.getTransferHints),
    )
    /**
     * One finder, shared by createTicket and every getBankCardsState use case, and also exposed
     * through TicketDependencies.
     */
    override val findTicketBySign = FindTicketBySignUseCase()
    /**
     * Filtering runs over a ticket copy. That copy selects proposals through
     * flightSearch.proposalSelector, extracts baggage proposals and sorts them by the gates
     * downgrade options. Those same options feed getCheapestDowngradedOffer and isDowngradedGate.
     */
    val filterProposals = FilterProposalsUseCase(
        CopyTicketUseCase(
            flightSearch.copyTicket,
            GetProposalSelectorUseCase(flightSearch.proposalSelector),
            ExtractBaggageProposalsUseCase(),
            SortProposalsUseCase(searchHelpers.getGatesDowngradeOptions),
        ),
    )
    /**
     * Declared after findTicketBySign, filterProposals, itineraryMapper and offerMapper because it
     * needs them already initialized. It is private and reached only through loadTicket and
     * updateTicket.
     */
    private val createTicket = CreateTicketUseCase(flightSearch.getSearchResultOrNull, findTicketBySign, filterProposals, TicketMapper(itineraryMapper, offerMapper))

    /**
     * Built from two lookups into flightSearch: the search result, passed as a method reference,
     * and the start params stored under the given key. The second yields null when getOrNull finds
     * no entry for that key.
     */
    val bletService: BletService = BletServiceStandIn(flightSearch.getSearchResultOrNull::invoke) { flightSearch.searchRepository.startParams.getOrNull(it)?.params }
    /**
     * Combines the service with the search filters, the search v3 flag and the price converter;
     * loadTicket reads tickets through it.
     */
    val ticketBletRepository = TicketBletRepository(bletService, flightSearch.filtersRepository, flightSearch.isSearchV3Enabled, currencyPriceConverter)

    /**
     * The only TicketRepository here, shared by loadTicket, updateTicket and every
     * getBankCardsState use case.
     */
    override val ticketRepository = TicketRepository()
    /**
     * Loading goes through the shared repository, createTicket and ticketBletRepository.
     */
    override val loadTicket = LoadTicketUseCase(ticketRepository, createTicket, ticketBletRepository)
    /**
     * Updates go through the same repository and createTicket; every bank card action handler uses
     * this instance.
     */
    override val updateTicket = UpdateTicketUseCase(ticketRepository, createTicket)
    /**
     * Both this and the next property hand on the flight search's own objects rather than new
     * ones.
     */
    override val getSearchParams = flightSearch.getSearchParams
    override val getSearchResultOrNull = flightSearch.getSearchResultOrNull
    /**
     * Converts and rounds through convertAndRoundPrice, then formats with the regular price
     * formatter. The gates mapper, the agencies composer and every proposals builder share this
     * instance.
     */
    override val getConvertedPrice = GetConvertedPriceUseCase(
        convertAndRoundPrice,
        numericalFormatterFactory.getPriceInstance(application, NumericalToken.Price.REGULAR),
    )
    /**
     * Uses the same downgrade options as proposal sorting and isDowngradedGate, so the offer it
     * picks follows the same downgrade rules.
     */
    override val getCheapestDowngradedOffer = GetCheapestDowngradedOfferUseCase(searchHelpers.getGatesDowngradeOptions)
    /**
     * Shares ticketInfoStatesRepository with every sharing tracker built by
     * trackTicketSharingClicked.
     */
    override val trackTicketInfoShowed = TrackTicketInfoShowedEventUseCase(
        searchHelpers.searchStatistics,
        flightSearch.getSearchStatus,
        flightSearch.getSearchStartParams,
        ticketInfoStatesRepository,
    )
    /**
     * The locale comes from the user's region, or from the default region when none is set.
     */
    override val trackBookingRedirectStarted = TrackBookingRedirectStartedEventUseCase(
        searchHelpers.searchStatistics,
        statisticsTracker,
        flightSearch.isSearchExpiredByDateTime,
        LocaleRepository(GetUserRegionOrDefaultUseCase()),
    )
    override val shouldShareTicketByImage = ShouldShareTicketByImageUseCase()
    /**
     * Shares convertAndRoundPrice and the numerical formatter factory with getConvertedPrice.
     */
    override val bankCardsChooserViewStateBuilder = BankCardsChooserViewStateBuilder(convertAndRoundPrice, application, numericalFormatterFactory)
    /**
     * One instance, shared by every handler that bankCardCheckedActionHandler builds.
     */
    override val recalculateExcludedBankCards = RecalculateExcludedBankCardsUseCase()

    /**
     * Built once and reused by every proposals builder; they are declared after getConvertedPrice
     * because they depend on it.
     */
    private val gatesViewStateMapper = GatesViewStateMapper(getConvertedPrice)
    private val agenciesViewModelComposer = AgenciesViewModelComposer(getConvertedPrice)
    private val isDowngradedGate = IsDowngradedGateUseCase(searchHelpers.getGatesDowngradeOptions)

    /**
     * A new builder on each call. isCashbackInformerAvailable is evaluated at that moment, so its
     * result stays fixed for the life of the returned builder.
     */
    override fun proposalsViewStateBuilder(searchSign: SearchSign) = ProposalsViewStateBuilder(
        gatesViewStateMapper,
        flightSearch.getSearchParams,
        ProposalsInitialParams(searchSign, isCashbackInformerAvailable(Placement.PROPOSALS)),
        flightSearch.getSearchStatus,
        buildInfo,
        getConvertedPrice,
        getPaymentMethods,
    )

    /**
     * A new builder on each call, with its own GetSearchInfoUseCase bound to searchSign.
     */
    override fun agenciesViewStateBuilder(searchSign: SearchSign, isBaggageFilterEnabled: Boolean) = AgenciesViewStateBuilder(
        AgenciesInitialParams(isBaggageFilterEnabled),
        agenciesViewModelComposer,
        isDowngradedGate,
        stringProvider,
        isCashbackInformerAvailable,
        getSearchInfo(searchSign),
    )

    /**
     * Returns a new use case on each call, bound to searchSign and reading the flight search's
     * params and result.
     */
    override fun getSearchInfo(searchSign: SearchSign) =
        GetSearchInfoUseCase(searchSign, flightSearch.getSearchParams, flightSearch.getSearchResultOrNull)

    /**
     * Returns a new tracker on each call. Only IsSearchFinishedUseCase is bound to searchSign; the
     * converter, currencies and ticket info states are the shared instances.
     */
    override fun trackTicketSharingClicked(searchSign: SearchSign) = TrackTicketSharingClickedUseCase(
        searchHelpers.searchStatistics,
        currencyPriceConverter,
        currenciesRepository,
        IsSearchFinishedUseCase(searchSign, flightSearch.getSearchStatus),
        CountTicketTransfersUseCase(),
        CalculateTicketTransfersDurationUseCase(),
        GenerateFlightsTimeBySegmentsUseCase(),
        GenerateTopProductivitiesUseCase(),
        ticketInfoStatesRepository,
    )

    /**
     * Returns a new use case on each call. Unlike createTicket, it reads
     * flightSearch.getSearchResult rather than getSearchResultOrNull.
     */
    override fun getBankCardsState(ticketSign: TicketSign) =
        GetBankCardsStateUseCase(ticketSign, ticketRepository, flightSearch.getSearchResult, findTicketBySign, offerMapper)

    /**
     * Each call builds a fresh getBankCardsState for the sign. It shares
     * recalculateExcludedBankCards and updateTicket with every other handler.
     */
    override fun bankCardCheckedActionHandler(ticketSign: TicketSign) =
        BankCardCheckedActionHandler(getBankCardsState(ticketSign), recalculateExcludedBankCards, updateTicket)

    // The legacy (v1) ticket of a price alert: its airports, technical stops and layover hints.
    val fetchAirports = FetchAirportsUseCase(blockingPlacesRepository)
    /**
     * Maps extracted airports with a single AirportMapper.
     */
    val airportsExtractor = AirportsExtractor(AirportMapper())
    /**
     * Reads places from the same blockingPlacesRepository that fetchAirports uses.
     */
    val technicalStopsRepository = TechnicalStopsRepository(blockingPlacesRepository)
    /**
     * These checkers are shared across detectors. airportChangeChecker goes to
     * AirportChangingDetector, InconvenientLayoverChecker and SightseeingLayoverChecker;
     * overnightChecker goes to NightLayoverDetector and the same two checkers; visaChecker goes to
     * VisaRequiredDetector and SightseeingLayoverChecker.
     */
    private val airportChangeChecker = AirportChangeLayoverChecker()
    private val overnightChecker = OvernightLayoverChecker()
    private val visaChecker = VisaRequiredLayoverChecker()
    /**
     * Receives seven detectors. SightseeingLayoverChecker combines all three shared checkers with
     * an InconvenientLayoverChecker built from two of them.
     */
    val layoverHintInteractor = LayoverHintInteractor(
        AirportChangingDetector(airportChangeChecker),
        NightLayoverDetector(overnightChecker),
        RecheckBaggageDetector(),
        ShortLayoverDetector(),
        SightseeingLayoverDetector(
            SightseeingLayoverChecker(
                airportChangeChecker,
                InconvenientLayoverChecker(airportChangeChecker, overnightChecker),
                overnightChecker,
                visaChecker,
            ),
        ),
        VisaRequiredDetector(visaChecker),
        TravelRestrictionsLayoverHintDetector(),
    )
}
