/*
 * Operations history: the balance, counts by status and by type, a total and the operations.
 * Operation is sealed and is implemented here by CashbackOperation and PayoutOperation.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class OperationsHistory(
    val balance: OperationHistoryBalance,
    val countByStatus: CountByStatus,
    val countByType: CountByType,
    val total: Int,
    val operations: List<Operation>,
) {
    sealed interface Operation
}
