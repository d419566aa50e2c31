/*
 * Wires the premium landing, the tier selector and cashback to one set of objects. One
 * BillingStandIn is given to PremiumServiceStandIn and also exposed for other code to reach. One
 * PremiumStatisticsTracker is shared by the landing-opened and tier-chosen events. The service
 * data is a raw resource read into a string once, during construction.
 */
package com.travelpayouts.travel.sdk

import android.app.Application
import android.content.SharedPreferences
import context.premium.feature.tierselector.domain.usecase.TrackTierChosenEventUseCase
import context.premium.feature.tierselector.ui.TierSelectorDependencies
import cyvatix.context.premium.feature.cashback.main.ui.CashbackDependencies
import cyvatix.context.premium.feature.landing.v3.domain.usecase.SendLandingOpenedEventUseCase
import cyvatix.context.premium.feature.landing.v3.ui.PremiumLandingDependencies
import cyvatix.context.premium.shared.billing.BillingStandIn
import cyvatix.context.premium.shared.statistics.PremiumStatisticsTracker
import cyvatix.context.premium.shared.statistics.domain.repository.PurchaseFlowParamsRepository
import cyvatix.context.premium.shared.subscription.data.SubscriptionRepository
import cyvatix.context.premium.shared.subscription.data.datasource.PremiumServiceStandIn
import cyvatix.context.premium.shared.subscription.domain.usecase.GetPremiumPaymentPromoCodeUseCase
import cyvatix.shared.auth.SignInStandIn
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import cyvatix.shared.statistics.api.StatisticsTracker
import daldedex.volspaschers.R

/**
 * The premium screens' part of the object graph: the premium service and billing, the landing's
 * analytics and sign-in for the tier selector.
 */
class PremiumComposition(
    application: Application,
    preferences: SharedPreferences,
    statisticsTracker: StatisticsTracker,
) : PremiumLandingDependencies, TierSelectorDependencies, CashbackDependencies {

    /**
     * Public, so code outside this class can reach the same billing object that the premium
     * service is given below.
     */
    val billing = BillingStandIn()

    /**
     * The raw resource is read whole into a String on the constructing thread. The use block
     * closes the reader even if reading throws. A missing resource or a read error makes
     * construction of this class fail.
     */
    override val subscriptionRepository = SubscriptionRepository(
        PremiumServiceStandIn(
            application.resources.openRawResource(R.raw.premium_stand_in).reader().use { it.readText() },
            preferences,
            billing,
        ),
    )

    /**
     * Wraps the app-wide tracker once. Both premium events below report through this same
     * instance.
     */
    private val premiumStatistics = PremiumStatisticsTracker(statisticsTracker)

    override val sendLandingOpenedEvent = SendLandingOpenedEventUseCase(
        GetPremiumPaymentPromoCodeUseCase(preferences),
        // The landing opens from the profile's premium row only
        PurchaseFlowParamsRepository(source = "profile", landingType = "landing_v3"),
        premiumStatistics,
    )
    /**
     * A price formatter from a new NumericalFormatterFactory. Other compositions build their own
     * formatters the same way rather than sharing this one.
     */
    override val priceFormatter = NumericalFormatterFactory().getPriceInstance(application, NumericalToken.Price.REGULAR)
    /**
     * Gets its own SignInStandIn instance; this instance is not shared with ProfileComposition's.
     */
    override val isUserLoggedIn = IsUserLoggedInUseCase(SignInStandIn())
    override val trackTierChosenEvent = TrackTierChosenEventUseCase(premiumStatistics)
}
