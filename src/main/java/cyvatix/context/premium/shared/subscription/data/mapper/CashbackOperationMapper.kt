/*
 * Maps a cashback operation DTO to the domain entity, with its amount mapped through PriceMapper.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOperationDto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOperation

object CashbackOperationMapper {

    fun CashbackOperation(dto: CashbackOperationDto): CashbackOperation =
        CashbackOperation(id = dto.id, amount = PriceMapper.Price(dto.amount))
}
