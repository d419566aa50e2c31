/*
 * Trap landing section: texts, one image URL, reviews and optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutTrap(
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String,
    val reviews: List<Review>,
    val ctaOfferTexts: CtaOfferTexts?,
)
