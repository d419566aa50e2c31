/*
 * Guides landing section: texts, one image URL, guide cards and optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutGuides(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val description: String,
    val guides: List<Guide>,
    val ctaOfferTexts: CtaOfferTexts?,
)
