/*
 * Holds the hidden gems block: headings, titled images, reviews and optional CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutHiddenGemsDto(
    val title: String,
    val subtitle: String,
    val details: List<DetailDto>,
    val reviews: List<ReviewDto>,
    val ctaOfferTexts: CtaOfferTextsDto?,
) {
    data class DetailDto(val title: String, val image: ImageDto)
}
