/*
 * Holds a block of just a title, a description and optional CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutSomethingMoreDto(val title: String, val description: String, val ctaOfferTexts: CtaOfferTextsDto?)
