/*
 * Maps a details section to a CashbackOfferSection, keeping its title and values.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferSection

object CashbackOfferSectionMapper {

    /**
     * CashbackOfferAdditionalDetailMapper maps this same input to another entity.
     */
    fun CashbackOfferSection(dto: CashbackOfferDetailsDto.SectionDto): CashbackOfferSection =
        CashbackOfferSection(title = dto.title, values = dto.values)
}
