/*
 * Free-tier cashback section: V3 cashback offers and optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutCashbackFree(val offers: List<CashbackOfferV3>, val ctaOfferTexts: CtaOfferTexts?)
