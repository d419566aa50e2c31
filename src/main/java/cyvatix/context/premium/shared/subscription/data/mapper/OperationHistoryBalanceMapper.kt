/*
 * Wraps a price DTO, mapped by PriceMapper, as the history's balance.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.PriceDto
import cyvatix.context.premium.shared.subscription.domain.entity.OperationHistoryBalance

object OperationHistoryBalanceMapper {

    fun OperationHistoryBalance(dto: PriceDto): OperationHistoryBalance = OperationHistoryBalance(amount = PriceMapper.Price(dto))
}
