/*
 * Holds a benefits block variant that adds optional header texts to the benefits and CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutBenefitsFreeDto(
    val benefits: List<BenefitDto>,
    val ctaOfferTexts: CtaOfferTextsDto?,
    val headerTexts: HeaderTextsDto?,
)
