/*
 * Converts the domain travel-consultants block into its section model. It maps every dialog
 * preview, collects dialogs looked up by preview id and passes the easter egg through unchanged.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.TravelConsultantSectionModel
import cyvatix.context.premium.shared.cta.CtaModelMapper
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTravelConsultants
import cyvatix.library.android.resource.TextModel

object TravelConsultantsMapper {
    /**
     * Dialogs come out in preview order. A preview id with no dialog adds nothing, so dialogs can
     * be shorter than dialogPreviews, and their positions need not line up.
     */
    fun TravelConsultantSectionModel(type: AboutBlockType, model: AboutTravelConsultants): TravelConsultantSectionModel =
        TravelConsultantSectionModel(
            type = type,
            title = TextModel.Raw(model.title),
            subtitle = TextModel.Raw(model.subtitle),
            dialogPreviews = model.dialogPreviews.map(DialogPreviewMapper::DialogPreview),
            // Only previews that have a matching dialog are kept
            dialogs = model.dialogPreviews.mapNotNull { model.dialogs[it.id] },
            easterEgg = model.easterEgg,
            ctaModel = model.ctaOfferTexts?.let { CtaModelMapper.CtaModel(it) }
        )
}
