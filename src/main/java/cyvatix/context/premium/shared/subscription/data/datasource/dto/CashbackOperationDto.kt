/*
 * A cashback operation in the history: an id and an amount.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class CashbackOperationDto(val id: String, val amount: PriceDto) : OperationsHistoryDto.OperationDto
