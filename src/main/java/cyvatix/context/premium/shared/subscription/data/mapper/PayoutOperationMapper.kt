/*
 * Maps a payout operation DTO to the domain entity, with its amount mapped through PriceMapper.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.PayoutOperationDto
import cyvatix.context.premium.shared.subscription.domain.entity.PayoutOperation

object PayoutOperationMapper {

    fun PayoutOperation(dto: PayoutOperationDto): PayoutOperation = PayoutOperation(id = dto.id, amount = PriceMapper.Price(dto.amount))
}
