/*
 * Maps a cashback details section to a CashbackOfferAdditionalDetail with the same title and
 * values.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferAdditionalDetail

object CashbackOfferAdditionalDetailMapper {

    /**
     * CashbackOfferSectionMapper takes the same input and maps it to a different entity.
     */
    fun CashbackAdditionalDetail(dto: CashbackOfferDetailsDto.SectionDto): CashbackOfferAdditionalDetail =
        CashbackOfferAdditionalDetail(title = dto.title, values = dto.values)
}
