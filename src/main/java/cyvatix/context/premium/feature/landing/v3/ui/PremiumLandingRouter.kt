/*
 * Declares the navigation the premium landing asks for: opening the tier selector with offer
 * details, the landing dialogs starting at a given id, the cashback screen, and going back.
 */
package cyvatix.context.premium.feature.landing.v3.ui

import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.context.premium.shared.subscription.domain.entity.SubscriptionOfferDetails
import cyvatix.library.dependencies.Dependencies

interface PremiumLandingRouter : Dependencies {

    fun openTierSelector(details: List<SubscriptionOfferDetails>)

    fun openLandingDialogs(initialDialogId: String, dialogs: List<Dialog>, easterEgg: EasterEgg?)

    fun openCashback()

    fun back()
}
