/*
 * Builds the content state of the main cashback screen from a loaded subscription profile. That
 * state holds balance header texts and amounts, minimum amount, tier, offers grouped by category,
 * screen title, withdrawal availability and an optional FAQ block. CashbackMainViewState is the
 * entry point. It calls FaqModel only when FAQ display is requested, and it passes each offer to
 * CashbackOfferModelMapper.
 */
package cyvatix.context.premium.feature.cashback.main.ui.mapper

import cyvatix.context.premium.feature.cashback.main.ui.CashbackMainViewState
import cyvatix.context.premium.feature.cashback.main.ui.model.CashbackOffersGroupModel
import cyvatix.context.premium.feature.cashback.main.ui.model.FaqModel
import cyvatix.context.premium.shared.subscription.domain.entity.StaticInfo
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionProfile
import cyvatix.context.premium.shared.subscription.ui.mapper.FaqCategoryMapper
import cyvatix.library.android.resource.TextModel

object CashbackMainViewStateMapper {
    /**
     * Always returns the Content variant with isLoading set to false. Each group takes its title
     * from the first offer of its category type, so offers of types A, B, A give two groups: A
     * with two offers and B with one. A null category title gives a null group title, not an empty
     * text. When showFaq is false, faq is null and staticInfo is never mapped.
     */
    fun CashbackMainViewState(
        subscriptionProfile: SubscriptionProfile,
        showFaq: Boolean,
        isCashbackWithdrawalAvailable: Boolean,
    ): CashbackMainViewState =
        CashbackMainViewState.Content(
            title = subscriptionProfile.cashbackBalanceHeader.title,
            doneBalance = subscriptionProfile.cashbackBalanceHeader.balanceText,
            pendingBalance = subscriptionProfile.cashbackBalanceHeader.pendingText,
            primaryButtonTitle = subscriptionProfile.cashbackBalanceHeader.primaryButtonText,
            secondaryButtonTitle = subscriptionProfile.cashbackBalanceHeader.secondaryButtonText,
            balanceDone = subscriptionProfile.cashback.balance.done,
            balancePending = subscriptionProfile.cashback.balance.pending,
            minAmount = subscriptionProfile.cashback.minAmount,
            tierId = subscriptionProfile.subscriber.tier.id,
            // Offers are grouped by category type, keeping the order in which types first appear
            cashbackOfferGroups = subscriptionProfile.cashback.cashbackOffers.groupBy { it.category.type }
                .map { (_, offers) ->
                    CashbackOffersGroupModel(
                        title = offers.first().category.title?.let(TextModel::Raw),
                        offers = offers.map(CashbackOfferModelMapper::CashbackOfferModel)
                    )
                },
            isLoading = false,
            faq = subscriptionProfile.staticInfo.takeIf { showFaq }?.let(CashbackMainViewStateMapper::FaqModel),
            screenTitle = TextModel.Raw(subscriptionProfile.profileSettings.screenTitle),
            isCashbackWithdrawalAvailable = isCashbackWithdrawalAvailable
        )

    /**
     * Maps each FAQ category in profileFaq2 through FaqCategoryMapper. Support contacts and terms
     * of use pass through unchanged. An empty profileFaq2 gives an empty category list.
     */
    fun FaqModel(staticInfo: StaticInfo): FaqModel =
        FaqModel(
            categories = staticInfo.profileFaq2.map(FaqCategoryMapper::FaqCategory),
            contacts = staticInfo.supportContacts,
            termsOfUse = staticInfo.termsOfUse
        )
}
