/*
 * Builds the AboutBenefits entity from its DTO: benefits are mapped one by one via BenefitMapper,
 * and CTA texts are mapped only when present, otherwise null.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutBenefitsDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBenefits

internal object AboutBenefitsMapper {

    fun AboutBenefits(dto: AboutBenefitsDto): AboutBenefits {
        return AboutBenefits(
            benefits = dto.benefits.map(BenefitMapper::Benefit),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
        )
    }
}
