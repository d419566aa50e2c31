/*
 * Maps a cashback offer DTO to the domain offer.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOffer

object CashbackOfferMapper {

    /**
     * Null for an offer without details of a kind this app shows.
     */
    fun CashbackOffer(dto: CashbackOfferDto): CashbackOffer? {
        // Details are tried as generalDetails, then bookingRocketmilesDetails, then pcrDetails,
        // and the first that maps wins. An offer that carries both general and pcr details keeps
        // only the general ones. One that has none makes the whole function return null.
        return CashbackOffer(
            id = dto.id,
            title = dto.title,
            description = dto.description,
            category = CashbackOffer.Category(type = dto.category.type, title = dto.category.title),
            detailsInfo = dto.generalDetails?.let { CashbackOfferDetailsInfoMapper.CashbackOfferDetailsInfo(it) }
                ?: dto.bookingRocketmilesDetails?.let { CashbackOfferDetailsInfoMapper.CashbackOfferDetailsInfo(it) }
                ?: dto.pcrDetails?.let { CashbackOfferDetailsInfoMapper.CashbackOfferDetailsInfo(it) }
                ?: return null,
        )
    }
}
