/*
 * Maps the offer highlight DTO to the domain entity with the same text.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.OfferHighlightInfo

object OfferHighlightInfoMapper {

    fun OfferHighlightInfo(dto: CashbackOfferDetailsDto.OfferHighlightInfoDto): OfferHighlightInfo =
        OfferHighlightInfo(text = dto.text)
}
