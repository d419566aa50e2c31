/*
 * Two amounts, done and pending, each a value with its currency.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class BalanceDto(val done: PriceDto, val pending: PriceDto)
