/*
 * Turns an AboutBenefits entity and its block type into a BenefitsSectionModel. Benefits are
 * converted one by one through BenefitModelMapper in source order, and the CTA model is built only
 * when ctaOfferTexts is non-null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBenefits
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

internal object BenefitsSectionModelMapper {

    fun BenefitsSectionModel(
        type: AboutBlockType,
        aboutBenefits: AboutBenefits,
    ) = BenefitsSectionModel(
        type = type,
        benefits = aboutBenefits.benefits.map(BenefitModelMapper::BenefitModel),
        ctaModel = aboutBenefits.ctaOfferTexts?.let(CtaModelMapper::CtaModel),
    )
}
