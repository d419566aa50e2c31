/*
 * Shows the premium landing: for each new view it loads landing info, maps it to the content
 * state, sets the toolbar title and badge subtitle, turns each section model into its Groupie item
 * and then sets the referral widget from the subscription profile. Once per fragment, and not on
 * restore, it reports the opened event with the section types, loading the landing info separately
 * for that. Section actions open cashback for the two cashback block types and the tier selector
 * otherwise; travel consultant examples open the dialogs.
 */
package cyvatix.context.premium.feature.landing.v3.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import cyvatix.context.premium.feature.landing.v3.R
import cyvatix.context.premium.feature.landing.v3.ui.item.BenefitsFreeSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.BenefitsSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.CashbackFreeSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.CashbackSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.GuidesSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.HiddenGemsSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.SomethingMoreSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.TicketCashbackSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.TrapSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.item.TravelConsultantSectionItem
import cyvatix.context.premium.feature.landing.v3.ui.mapper.PremiumLandingViewStateMapper
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsFreeSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackFreeSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.GuidesSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.HiddenGemsSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.SectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.SomethingMoreSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.TicketCashbackSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.TrapSectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.TravelConsultantSectionModel
import cyvatix.context.premium.shared.referral.ui.ReferralWidget
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.get
import cyvatix.library.dependencies.dependenciesProvider
import kotlinx.coroutines.launch

/**
 * The premium landing: its sections in the order of the content, the referral programme above
 * them. A travel consultant's example opens the dialogs, a cashback section's button the
 * cashback screen, any other button the tier selector.
 */
class PremiumLandingFragment : Fragment(R.layout.fragment_premium_landing) {

    private val dependencies by lazy { dependenciesProvider.find(PremiumLandingDependencies::class) }
    private val router by lazy { dependenciesProvider.find(PremiumLandingRouter::class) }
    private val adapter = GroupieAdapter()
    /**
     * Handed to the section items that take a pool, so they share one pool of recycled views.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh start, so the event is not sent again after recreation with
        // saved state.
        if (savedInstanceState == null) {
            // Uses the fragment's lifecycleScope, not the view's, so the report is not cancelled
            // with the view; it loads the landing info on its own, apart from onViewCreated.
            lifecycleScope.launch { dependencies.sendLandingOpenedEvent(content().content.map { it.type }) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.premiumToolbar)
        toolbar.setNavigationOnClickListener { router.back() }
        view.requireViewById<RecyclerView>(R.id.premiumList).adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Calls the repository again for each new view.
            val state = content()
            toolbar.title = resources[state.screenTitle]
            // No badge leaves the subtitle null, clearing it.
            toolbar.subtitle = state.specialBadgeModel?.let { resources[it.text] }
            // Sections keep the order of the content list.
            adapter.update(state.content.map { it.toGroup(state) })
            // The referral widget is set only after the list, with a second repository call for
            // the profile.
            view.requireViewById<ReferralWidget>(R.id.premiumReferral).referral =
                dependencies.subscriptionRepository.getSubscriptionProfile().referral
        }
    }

    /**
     * Loads landing info and maps it to the content state; both onCreate and onViewCreated call
     * it.
     */
    private suspend fun content() = PremiumLandingViewStateMapper.Content(dependencies.subscriptionRepository.getLandingInfo())

    private fun SectionModel.toGroup(state: PremiumLandingViewState.Content): Group {
        // The two cashback block types open the cashback screen; every other type opens the tier
        // selector with the state's offer details.
        val onAction = { type: AboutBlockType ->
            when (type) {
                AboutBlockType.ABOUT_CASHBACK, AboutBlockType.ABOUT_CASHBACK_FREE -> router.openCashback()
                else -> router.openTierSelector(state.offerDetailsList)
            }
        }
        // The when has no else, so it must name every section model; adding a model stops this
        // from compiling until it is handled.
        return when (this) {
            is BenefitsSectionModel -> BenefitsSectionItem(this, onAction)
            is BenefitsFreeSectionModel -> BenefitsFreeSectionItem(this, onAction)
            is CashbackSectionModel -> CashbackSectionItem(this, dependencies.priceFormatter, sharedViewPool, onAction) {}
            is CashbackFreeSectionModel -> CashbackFreeSectionItem(this, sharedViewPool, onAction)
            is TicketCashbackSectionModel -> TicketCashbackSectionItem(this, resources, onAction)
            is GuidesSectionModel -> GuidesSectionItem(this, sharedViewPool, onAction)
            is HiddenGemsSectionModel -> HiddenGemsSectionItem(this, dependencies.priceFormatter, sharedViewPool, onAction)
            is TrapSectionModel -> TrapSectionItem(this, dependencies.priceFormatter, sharedViewPool, onAction)
            is TravelConsultantSectionModel -> TravelConsultantSectionItem(this, onAction) { id ->
                router.openLandingDialogs(id, dialogs, easterEgg)
            }
            is SomethingMoreSectionModel -> SomethingMoreSectionItem(this, onAction)
        }
    }

    companion object {
        /**
         * Takes no arguments; everything comes from the repository.
         */
        fun create(): PremiumLandingFragment = PremiumLandingFragment()
    }
}
