/*
 * Maps the cashback DTO to its entity: titles pass through unchanged, list fields are mapped
 * element by element through their mappers, and the optional carbon dioxide detail, CTA texts and
 * banner stay null when absent.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutCashbackDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutCashback
import cyvatix.context.premium.shared.subscription.domain.entity.AboutCashbackBanner

internal object AboutCashbackMapper {

    fun AboutCashback(dto: AboutCashbackDto): AboutCashback {
        return AboutCashback(
            title = dto.title,
            subtitle = dto.subtitle,
            offers = dto.offers.map(CashbackOfferV3Mapper::CashbackOfferV3),
            additionalDetails = dto.additionalDetails.map(AdditionalDetailMapper::AdditionalDetail),
            carbonDioxide = dto.carbonDioxide?.let { AdditionalDetailMapper.AdditionalDetail(it) },
            reviews = dto.reviews.map(ReviewMapper::Review),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
            banner = dto.banner?.run {
                // Inside run, title and subtitle are the banner DTO's, not the outer dto's; the
                // badge keeps its own title, and the logo and partner icon are reduced to their
                // URLs.
                AboutCashbackBanner(
                    badge = badge?.run { AboutCashbackBanner.Badge(title = title) },
                    title = title,
                    subtitle = subtitle,
                    logoUrl = logo.url,
                    partnerIconUrl = partnerIcon.url,
                )
            },
        )
    }
}
