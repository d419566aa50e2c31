/*
 * Converts the guides DTO into its entity, passing texts through, keeping only the image URL,
 * mapping each guide via GuideMapper, and mapping CTA texts only if present.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutGuidesDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutGuides

internal object AboutGuidesMapper {

    fun AboutGuides(dto: AboutGuidesDto): AboutGuides {
        return AboutGuides(
            title = dto.title,
            subtitle = dto.subtitle,
            imageUrl = dto.image.url,
            description = dto.description,
            guides = dto.guides.map(GuideMapper::Guide),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }
}
