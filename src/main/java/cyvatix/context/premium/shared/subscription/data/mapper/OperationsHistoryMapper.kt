/*
 * Turns an operations history DTO into the domain entity. Balance and the counts by status and by
 * type each go through their own mapper, and each operation is dispatched by its concrete DTO
 * subtype.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOperationDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.OperationsHistoryDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.PayoutOperationDto
import cyvatix.context.premium.shared.subscription.domain.entity.OperationsHistory

object OperationsHistoryMapper {

    /**
     * The when has no else branch, so it compiles only while these two subtypes cover every
     * operation DTO; a new subtype needs a branch here. Operations whose mapper returns null are
     * dropped, but total is copied as is.
     */
    fun OperationsHistory(dto: OperationsHistoryDto): OperationsHistory = OperationsHistory(
        balance = OperationHistoryBalanceMapper.OperationHistoryBalance(dto.balance),
        countByStatus = CountByStatusMapper.CountByStatus(dto.countByStatus),
        countByType = CountByTypeMapper.CountByType(dto.countByType),
        total = dto.total,
        operations = dto.operations.mapNotNull { dtoItem ->
            when (dtoItem) {
                is CashbackOperationDto -> CashbackOperationMapper.CashbackOperation(dtoItem)
                is PayoutOperationDto -> PayoutOperationMapper.PayoutOperation(dtoItem)
            }
        },
    )

}
