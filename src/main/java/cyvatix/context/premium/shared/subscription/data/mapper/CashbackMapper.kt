/*
 * Maps a CashbackDto to the Cashback entity, passing the balance, offers and minimum amount to
 * their own mappers.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackDto
import cyvatix.context.premium.shared.subscription.domain.entity.Cashback

object CashbackMapper {

    fun Cashback(
        dto: CashbackDto
    ): Cashback {
        // mapNotNull drops any offer for which CashbackOfferMapper returns null, so there can be
        // fewer offers than in the DTO.
        return Cashback(
            balance = BalanceInfoMapper.BalanceInfo(dto.balance),
            cashbackOffers = dto.cashbackOffers.mapNotNull(CashbackOfferMapper::CashbackOffer),
            minAmount = PriceMapper.Price(dto.minAmount)
        )
    }
}
