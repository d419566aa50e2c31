/*
 * Maps a done and pending balance to the domain entity, each amount through PriceMapper.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.BalanceDto
import cyvatix.context.premium.shared.subscription.domain.entity.BalanceInfo

object BalanceInfoMapper {

    fun BalanceInfo(dto: BalanceDto): BalanceInfo =
        BalanceInfo(done = PriceMapper.Price(dto.done), pending = PriceMapper.Price(dto.pending))
}
