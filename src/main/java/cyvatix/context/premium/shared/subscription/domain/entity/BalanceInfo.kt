/*
 * The cashback balance, split into a done amount and a pending amount.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class BalanceInfo(val done: Price, val pending: Price)
