/*
 * Holds what the premium landing screen shows; Content is the only state, so any code that
 * switches over this sealed interface has just one branch to handle.
 */
package cyvatix.context.premium.feature.landing.v3.ui

import cyvatix.context.premium.feature.landing.v3.ui.model.FaqModel
import cyvatix.context.premium.feature.landing.v3.ui.model.LogoModel
import cyvatix.context.premium.feature.landing.v3.ui.model.SectionModel
import cyvatix.context.premium.feature.landing.v3.ui.model.SpecialBadgeModel
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOffer
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.library.android.resource.TextModel

sealed interface PremiumLandingViewState {

    /**
     * Sections in content keep their list order, and the special badge and FAQ are optional and
     * may be null.
     */
    data class Content(
        val screenTitle: TextModel,
        val purchaseOffer: SubscriptionOffer,
        val offerDetailsList: List<SubscriptionOfferDetails>,
        val logoModel: LogoModel,
        val specialBadgeModel: SpecialBadgeModel?,
        val content: List<SectionModel>,
        val faq: FaqModel?,
    ) : PremiumLandingViewState
}
