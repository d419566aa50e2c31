/*
 * Holds the benefits block: a benefit list and optional CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutBenefitsDto(val benefits: List<BenefitDto>, val ctaOfferTexts: CtaOfferTextsDto?)
