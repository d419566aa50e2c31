/*
 * Holds a cashback block variant that carries only offers and optional CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutCashbackFreeDto(val offers: List<CashbackOfferV3Dto>, val ctaOfferTexts: CtaOfferTextsDto?)
