/*
 * What the cashback screens take from the dependencies provider: the subscription repository that
 * loads the profile, and the price formatter for balances.
 */
package cyvatix.context.premium.feature.cashback.main.ui

import cyvatix.context.premium.shared.subscription.data.SubscriptionRepository
import cyvatix.library.dependencies.Dependencies
import cyvatix.shared.formatter.numerical.PriceFormatter

interface CashbackDependencies : Dependencies {
    val subscriptionRepository: SubscriptionRepository
    val priceFormatter: PriceFormatter
}
