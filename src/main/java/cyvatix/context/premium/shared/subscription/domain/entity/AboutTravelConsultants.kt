/*
 * Consultants section: dialog previews, full dialogs keyed by string, an optional easter egg and
 * optional call-to-action texts.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class AboutTravelConsultants(
    val title: String,
    val subtitle: String,
    val dialogPreviews: List<DialogsPreview>,
    val dialogs: Map<String, Dialog>,
    val easterEgg: EasterEgg?,
    val ctaOfferTexts: CtaOfferTexts?,
)
