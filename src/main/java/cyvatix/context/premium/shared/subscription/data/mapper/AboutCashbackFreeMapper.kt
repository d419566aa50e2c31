/*
 * Turns the free cashback DTO into its entity, mapping each offer with CashbackOfferV3Mapper and
 * the CTA texts only when the DTO carries them, else null.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutCashbackFreeDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutCashbackFree

internal object AboutCashbackFreeMapper {

    fun AboutCashbackFree(dto: AboutCashbackFreeDto): AboutCashbackFree {
        return AboutCashbackFree(
            offers = dto.offers.map(CashbackOfferV3Mapper::CashbackOfferV3),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }
}
