/*
 * Holds the tier selector screen state and turns the screen's actions into tracking and
 * navigation. The state is built once from the offer details given to the constructor. Each action
 * is handled in its own coroutine in viewModelScope. Choosing an offer records an event with the
 * chosen id and the ids of every offer shown, then checks login to decide between opening the
 * purchase screen and opening the auth screen.
 */
package context.premium.feature.tierselector.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import context.premium.feature.tierselector.domain.usecase.TrackTierChosenEventUseCase
import context.premium.feature.tierselector.ui.mapper.OfferDetailsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class TierSelectorViewModel(
    private val router: TierSelectorRouter,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val trackTierChosenEvent: TrackTierChosenEventUseCase,
    details: List<SubscriptionOfferDetails>,
) : ViewModel() {
    /**
     * The state starts as Content with one model per offer, in the same order as the input list.
     * Nothing in this class replaces it afterwards.
     */
    private val _state = MutableStateFlow<TierSelectorViewState>(TierSelectorViewState.Content(details.map(OfferDetailsMapper::OfferDetailsModel)))
    val state: StateFlow<TierSelectorViewState> = _state.asStateFlow()

    fun handleAction(action: TierSelectorViewAction) {
        viewModelScope.launch {
            when (action) {
                is TierSelectorViewAction.OnOfferCtaClicked -> {
                    handleOnOfferCtaClicked(action.id)
                }
                is TierSelectorViewAction.OnBackClicked -> {
                    handleBackClicked()
                }
            }
        }
    }

    /**
     * Tracking runs only while the state is Content. Login is then read twice: once before
     * routing, and again right after openAuthScreen returns. Purchase opens through the Pop
     * variant only if that second read is true. Otherwise the handler ends with the user left on
     * the auth screen.
     */
    suspend fun handleOnOfferCtaClicked(offerId: String) {
        (state.value as? TierSelectorViewState.Content)?.let { content ->
            trackTierChosenEvent(offerId, content.details.map { it.id })
        }
        val isUserLoggedIn = isUserLoggedInUseCase()
        if (isUserLoggedIn) {
            router.openBuySubscriptionScreen(offerId)
        } else {
            router.openAuthScreen()
            val isUserLoggedInNow = isUserLoggedInUseCase()
            if (isUserLoggedInNow) {
                router.openBuySubscriptionScreenPop(offerId)
            }
        }
    }

    fun handleBackClicked() {
        router.back()
    }
}
