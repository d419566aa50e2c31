/*
 * Cashback state: the balance, the cashback offers and a minimum amount as a Price.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import cyvatix.shared.price.domain.entity.Price

data class Cashback(val balance: BalanceInfo, val cashbackOffers: List<CashbackOffer>, val minAmount: Price)
