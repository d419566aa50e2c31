/*
 * Holds the operations history with its balance, counts and operations.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class OperationsHistoryDto(
    val balance: PriceDto,
    val countByStatus: Map<String, Int>,
    val countByType: Map<String, Int>,
    val total: Int,
    val operations: List<OperationDto>,
) {
    /**
     * The interface is sealed, so implementations such as CashbackOperationDto and
     * PayoutOperationDto must sit in this package and module.
     */
    sealed interface OperationDto
}
