/*
 * Free-tier benefits section, like AboutBenefits but with optional header texts as well.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutBenefitsFree(val benefits: List<Benefit>, val ctaOfferTexts: CtaOfferTexts?, val headerTexts: HeaderTexts?)
