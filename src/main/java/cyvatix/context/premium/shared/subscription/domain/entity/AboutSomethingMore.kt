/*
 * Landing section made of a title, a description and optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutSomethingMore(val title: String, val description: String, val ctaOfferTexts: CtaOfferTexts?)
