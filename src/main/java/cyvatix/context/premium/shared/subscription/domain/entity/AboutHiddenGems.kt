/*
 * Hidden gems section: titles, detail cards with image URLs, reviews and optional call-to-action
 * texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutHiddenGems(
    val title: String,
    val subtitle: String,
    val details: List<Detail>,
    val reviews: List<Review>,
    val ctaOfferTexts: CtaOfferTexts?,
) {
    data class Detail(val title: String, val imageUrl: String)
}
