/*
 * Maps a CashbackOfferV3Dto to the CashbackOfferV3 entity. The logo and each tag are converted
 * through their mappers, and id, title, description and badge are copied.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferV3Dto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferV3

object CashbackOfferV3Mapper {

    fun CashbackOfferV3(dto: CashbackOfferV3Dto): CashbackOfferV3 {
        // Tags keep the order they have in the DTO.
        with(dto) {
            return CashbackOfferV3(
                id = id,
                logo = LogoMapper.Logo(logo),
                title = title,
                description = description,
                badge = badge,
                tags = tags.map(TagMapper::Tag)
            )
        }
    }
}
