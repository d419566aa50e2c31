/*
 * Holds the trap block: headings, a description, an image, reviews and optional CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutTrapDto(
    val title: String,
    val subtitle: String,
    val description: String,
    val image: ImageDto,
    val reviews: List<ReviewDto>,
    val ctaOfferTexts: CtaOfferTextsDto?,
)
