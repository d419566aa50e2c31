/*
 * The travel consultant section: header texts, previews of example dialogs, the full dialogs with
 * an optional easter egg of the same types the router's landing dialogs take, and an optional
 * call-to-action.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class TravelConsultantSectionModel(
    override val type: AboutBlockType,
    val title: TextModel,
    val subtitle: TextModel,
    val dialogPreviews: List<DialogPreview>,
    val dialogs: List<Dialog>,
    val easterEgg: EasterEgg?,
    val ctaModel: CtaModel?,
) : SectionModel {

    /**
     * The id is what a click on the preview reports, and the response animation is either TYPING
     * or null.
     */
    data class DialogPreview(
        val id: String,
        val emojis: List<ImageModel>,
        val message: TextModel,
        val avatar: ImageModel,
        val responseText: TextModel,
        val responseAnimation: ResponseAnimation?,
    ) {
        enum class ResponseAnimation { TYPING }
    }
}
