/*
 * The cashback screen's state; Content holds the balance labels and prices, the minimum withdrawal
 * amount, the tier, the offer groups, an optional FAQ, the screen title and whether withdrawal is
 * available.
 */
package cyvatix.context.premium.feature.cashback.main.ui

import cyvatix.context.premium.feature.cashback.main.ui.model.CashbackOffersGroupModel
import cyvatix.context.premium.feature.cashback.main.ui.model.FaqModel
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.price.domain.entity.Price

sealed interface CashbackMainViewState {

    /**
     * isCashbackWithdrawalAvailable is passed in by the caller, not computed from the prices held
     * here.
     */
    data class Content(
        val title: String,
        val doneBalance: String,
        val pendingBalance: String,
        val primaryButtonTitle: String,
        val secondaryButtonTitle: String,
        val balanceDone: Price,
        val balancePending: Price,
        val minAmount: Price,
        val tierId: String,
        val cashbackOfferGroups: List<CashbackOffersGroupModel>,
        val isLoading: Boolean,
        val faq: FaqModel?,
        val screenTitle: TextModel,
        val isCashbackWithdrawalAvailable: Boolean,
    ) : CashbackMainViewState
}
