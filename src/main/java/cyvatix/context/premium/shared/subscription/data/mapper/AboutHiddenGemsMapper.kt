/*
 * Maps the hidden-gems DTO to its entity: details go through this object's own Detail function,
 * reviews through ReviewMapper, and CTA texts only when present.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutHiddenGemsDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutHiddenGems

internal object AboutHiddenGemsMapper {

    fun AboutHiddenGems(dto: AboutHiddenGemsDto): AboutHiddenGems {
        return AboutHiddenGems(
            title = dto.title,
            subtitle = dto.subtitle,
            details = dto.details.map(AboutHiddenGemsMapper::Detail),
            reviews = dto.reviews.map(ReviewMapper::Review),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }

    /**
     * Keeps the detail's title and reduces its required image to the URL.
     */
    fun Detail(dto: AboutHiddenGemsDto.DetailDto): AboutHiddenGems.Detail {
        return AboutHiddenGems.Detail(
            title = dto.title,
            imageUrl = dto.image.url,
        )
    }
}
