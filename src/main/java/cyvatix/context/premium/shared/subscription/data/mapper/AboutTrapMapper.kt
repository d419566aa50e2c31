/*
 * Builds the trap entity from its DTO: texts pass through unchanged, the image becomes its URL,
 * reviews are mapped via ReviewMapper, and CTA texts are mapped only when present.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutTrapDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTrap

internal object AboutTrapMapper {

    fun AboutTrap(dto: AboutTrapDto): AboutTrap {
        return AboutTrap(
            title = dto.title,
            subtitle = dto.subtitle,
            description = dto.description,
            imageUrl = dto.image.url,
            reviews = dto.reviews.map(ReviewMapper::Review),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }
}
