package context.premium.feature.tierselector.ui

import cyvatix.library.dependencies.Dependencies

/**
 * Navigation for the tier selector. It is found through the dependencies provider, separately from
 * TierSelectorDependencies.
 */
interface TierSelectorRouter : Dependencies {

    fun openBuySubscriptionScreen(offerId: String)

    /**
     * Like [openBuySubscriptionScreen], after closing the screens opened for signing in.
     */
    fun openBuySubscriptionScreenPop(offerId: String)

    /**
     * Opens sign-in and returns once it has closed.
     */
    suspend fun openAuthScreen()

    fun back()
}
