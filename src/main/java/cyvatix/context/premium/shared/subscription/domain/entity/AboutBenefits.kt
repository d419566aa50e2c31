/*
 * Landing benefits section: a benefit list plus optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutBenefits(val benefits: List<Benefit>, val ctaOfferTexts: CtaOfferTexts?)
