/*
 * Holds CTA offer texts, which are only a title.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class CtaOfferTextsDto(val title: String)
