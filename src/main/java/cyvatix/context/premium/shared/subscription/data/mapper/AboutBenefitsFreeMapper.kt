/*
 * Converts the free-tier benefits DTO into its domain entity, mapping every benefit through
 * BenefitMapper and the optional CTA and header text blocks through their own mappers, each left
 * null when the DTO lacks it.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutBenefitsFreeDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBenefitsFree

internal object AboutBenefitsFreeMapper {

    fun AboutBenefitsFree(dto: AboutBenefitsFreeDto): AboutBenefitsFree {
        return AboutBenefitsFree(
            benefits = dto.benefits.map(BenefitMapper::Benefit),
            ctaOfferTexts = dto.ctaOfferTexts?.let { CtaOfferTextsMapper.CtaOfferTexts(it) },
            headerTexts = dto.headerTexts?.let { HeaderTextsMapper.HeaderTexts(it) },
        )
    }
}
