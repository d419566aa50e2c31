/*
 * Holds the travel consultants block: dialog previews, full dialogs in a string-keyed map, an
 * optional easter egg and CTA texts.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

data class AboutTravelConsultantsDto(
    val title: String,
    val subtitle: String,
    val dialogPreviews: List<DialogsPreviewDto>,
    val dialogs: Map<String, DialogDto>,
    val easterEgg: EasterEggDto?,
    val ctaOfferTexts: CtaOfferTextsDto?,
)
