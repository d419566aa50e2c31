/*
 * Holds the guides block: headings, one image, a description and the guide list.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutGuidesDto(
    val title: String,
    val subtitle: String,
    val image: ImageDto,
    val description: String,
    val guides: List<GuideDto>,
    val ctaOfferTexts: CtaOfferTextsDto?,
)
