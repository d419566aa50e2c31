/*
 * What the premium landing takes from the dependencies provider: the subscription repository for
 * landing info and profile, the opened-event use case and the price formatter for sections.
 */
package cyvatix.context.premium.feature.landing.v3.ui

import cyvatix.context.premium.feature.landing.v3.domain.usecase.SendLandingOpenedEventUseCase
import cyvatix.context.premium.shared.subscription.data.SubscriptionRepository
import cyvatix.library.dependencies.Dependencies
import cyvatix.shared.formatter.numerical.PriceFormatter

interface PremiumLandingDependencies : Dependencies {
    val subscriptionRepository: SubscriptionRepository
    val sendLandingOpenedEvent: SendLandingOpenedEventUseCase
    val priceFormatter: PriceFormatter
}
