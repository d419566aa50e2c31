/*
 * Builds the UI model for a free-tier benefits section from an AboutBenefitsFree entity and passes
 * the block type through unchanged. Each benefit is converted by BenefitModelMapper in source
 * order. The CTA and header texts are mapped only when present and stay null otherwise.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsFreeSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBenefitsFree
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

internal object BenefitsFreeSectionModelMapper {

    fun BenefitsFreeSectionModel(
        type: AboutBlockType,
        aboutBenefitsFree: AboutBenefitsFree,
    ) = BenefitsFreeSectionModel(
        type = type,
        benefits = aboutBenefitsFree.benefits.map(BenefitModelMapper::BenefitModel),
        ctaModel = aboutBenefitsFree.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
        headerTexts = aboutBenefitsFree.headerTexts?.let(HeaderTextsModelMapper::HeaderTextsModel),
    )
}
