/*
 * Holds the cashback balance, the cashback offers and a minimum amount as a price.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class CashbackDto(val balance: BalanceDto, val cashbackOffers: List<CashbackOfferDto>, val minAmount: PriceDto)
