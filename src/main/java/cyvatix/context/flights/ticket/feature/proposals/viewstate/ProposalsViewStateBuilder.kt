/*
 * Turns the ticket load result into the proposals screen state. build picks a path by the
 * AsyncResult kind, and the success path builds an ordered item list from small create helpers,
 * then copies it into the current state. Search parameters and status come from use cases keyed by
 * the search sign in the initial params. The failure paths replace the content with either an
 * expired-offer item or an error item.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate

import cyvatix.context.flights.general.shared.engine.SearchStatus
import cyvatix.context.flights.general.shared.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.context.flights.general.shared.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.context.flights.ticket.feature.proposals.ProposalsInitialParams
import cyvatix.context.flights.ticket.feature.proposals.adapter.data.GetConvertedPriceUseCase
import cyvatix.context.flights.ticket.feature.proposals.mapper.ExpiredGateViewStateMapper
import cyvatix.context.flights.ticket.feature.proposals.mapper.GatesViewStateMapper
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.BankCardWarningViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ErrorViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ExpiredGateViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.GateViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PlaceholderViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.PriceForCountPassengersViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ProposalsContentViewState
import cyvatix.context.flights.ticket.feature.proposals.viewstate.items.ShowMoreOffersViewState
import cyvatix.context.flights.ticket.shared.details.model.domain.model.Ticket
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.context.flights.ticket.shared.service.data.exception.SearchExpiredException
import cyvatix.context.profile.shared.paymentmethods.domain.usecase.GetPaymentMethodsUseCase
import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.library.android.resource.TextModel
import cyvatix.library.util.addNotNull
import cyvatix.shared.asyncresult.AsyncResult
import cyvatix.shared.asyncresult.Fail
import cyvatix.shared.asyncresult.Success
import cyvatix.shared.asyncresult.Uninitialized
import cyvatix.shared.guestia.domain.entity.paymentmethods.hasOnlyWorldWideCard
import com.jetradar.utils.AppBuildInfo
import ru.cyvatix.core.strings.R

class ProposalsViewStateBuilder(
    private val gatesViewStateMapper: GatesViewStateMapper,
    private val getSearchParams: GetSearchParamsUseCase,
    private val initialParams: ProposalsInitialParams,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val buildInfo: AppBuildInfo,
    private val getConvertedPrice: GetConvertedPriceUseCase,
    private val getPaymentMethod: GetPaymentMethodsUseCase,
) {

    val searchSign get() = initialParams.searchSign
    /**
     * Both are computed getters, so every read calls its use case again with the current search
     * sign; within one buildSuccess the status is read several times, each through a separate
     * call.
     */
    val searchParams: SearchParams get() = getSearchParams(searchSign)
    val searchStatus: SearchStatus get() = getSearchStatus(searchSign)

    /**
     * Any AsyncResult subtype other than Uninitialized, Success or Fail reaches error(), which
     * throws IllegalStateException instead of returning a state.
     */
    fun build(proposalsViewState: ProposalsViewState, ticket: AsyncResult<Ticket>): ProposalsViewState =
        when (ticket) {
            is Uninitialized -> buildUninitialized(ticket)
            is Success -> buildSuccess(success = ticket, currentViewState = proposalsViewState)
            is Fail -> buildFail(fail = ticket, currentViewState = proposalsViewState)
            else -> error("Ticket result is not success and not fail")
        }

    fun buildSuccess(
        success: Success<Ticket>,
        currentViewState: ProposalsViewState
    ): ProposalsViewState {
        val ticket = success.invoke()

        // The item order here is the display order: an optional loading placeholder, the
        // per-passenger price note, the gate rows, the show-more row and the bank card warning;
        // each optional helper returns null to leave its item out.
        val items = buildList {
            addNotNull(createLoadingGateViewState(ticket.drawerOffers))
            addNotNull(createPriceForCountPassengersViewState())
            addAll(createGatesViewState(ticket.drawerOffers))
            addNotNull(createShowMoreOffersViewState(ticket))
            addNotNull(createBankCardWarningViewState())
        }

        // Only the content and the flags below are replaced; every other field of the current
        // state keeps its value.
        return currentViewState.copy(
            content = ProposalsContentViewState.Items(items),
            isObserveButtonVisible = searchStatus.isRunning,
            isCashbackInformerVisible = ticket.isCashbackInformerVisible(),
            isWayAway = buildInfo.isWayAway,
            isSearchFinished = searchStatus.isFinished,
        )
    }

    fun buildFail(
        fail: Fail<Ticket>,
        currentViewState: ProposalsViewState
    ) = when (fail.error) {
        is SearchExpiredException -> {
            // Even on expiry the Fail may carry the last ticket; with one, a single expired-gate
            // item shows its converted selected price, and without one the generic error item is
            // shown.
            val ticket = fail.invoke()
            val items = if (ticket == null) {
                createErrorViewState()
            } else {
                listOf(createExpiredGate(ticket))
            }

            // The observe button is hidden on every failure path, while other fields such as
            // isSearchFinished keep their previous values.
            currentViewState.copy(
                content = ProposalsContentViewState.Items(items),
                isObserveButtonVisible = false,
            )
        }
        else -> currentViewState.copy(
            content = ProposalsContentViewState.Items(
                items = createErrorViewState()
            ),
            isObserveButtonVisible = false,
        )
    }

    fun buildUninitialized(ticket: Uninitialized) = initialState

    fun createLoadingGateViewState(drawerOffers: List<TicketOffer>): PlaceholderViewState? {
        // An empty drawer list shows the placeholder, and the gate mapper then receives that same
        // empty list.
        return if (drawerOffers.isEmpty()) {
            PlaceholderViewState
        } else {
            null
        }
    }

    fun createPriceForCountPassengersViewState(): PriceForCountPassengersViewState? {
        val passengersCount = searchParams.passengers.all
        // The note appears only for two or more passengers, e.g. 3 passengers give count = 3,
        // while 1 passenger gives no item.
        return if (passengersCount > 1) {
            PriceForCountPassengersViewState(count = passengersCount)
        } else {
            null
        }
    }

    fun createGatesViewState(drawerOffers: List<TicketOffer>): List<GateViewState> =
        gatesViewStateMapper.map(
            offers = drawerOffers,
            searchStatus = searchStatus
        )

    @Suppress("MagicNumber")
    fun createShowMoreOffersViewState(ticket: Ticket): ShowMoreOffersViewState? {
        // Counts gates not already shown as drawer offers, e.g. 7 gates and 3 drawer offers give a
        // show-more row with count 4; a zero or negative difference adds no row.
        val moreOffersCount = ticket.gates.size - ticket.drawerOffers.size
        return if (moreOffersCount > 0) {
            ShowMoreOffersViewState(count = moreOffersCount)
        } else {
            null
        }
    }

    fun createExpiredGate(ticket: Ticket): ExpiredGateViewState =
        ExpiredGateViewStateMapper.ExpiredGateViewState(
            price = getConvertedPrice(ticket.selectedOffer.unifiedPrice)
        )

    /**
     * All three must hold: a finished search, the feature enabled in the initial params and at
     * least one drawer offer with cashback; an empty drawer list always yields false.
     */
    fun Ticket.isCashbackInformerVisible(): Boolean =
        searchStatus.isFinished &&
                initialParams.isCashbackInformerAvailable &&
                drawerOffers.any { it.isCashbackAvailable }

    fun createErrorViewState(): List<ErrorViewState> {
        return listOf(
            ErrorViewState(
                title = TextModel.Res(R.string.proposals_error_item_message),
            )
        )
    }

    fun createBankCardWarningViewState(): BankCardWarningViewState? {
        // Payment methods are fetched on each call, so every successful build reads them again.
        val paymentMethods = getPaymentMethod()

        return if (paymentMethods.bankCards.hasOnlyWorldWideCard()) {
            BankCardWarningViewState
        } else {
            null
        }
    }
}
