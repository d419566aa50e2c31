/*
 * Converts an AboutTravelConsultantsDto into the AboutTravelConsultants entity. Title and subtitle
 * are copied as they are, and each nested list, map or optional part is handed to its own mapper
 * object.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.AboutTravelConsultantsDto
import cyvatix.context.premium.shared.subscription.domain.entity.AboutTravelConsultants

object AboutTravelConsultantsMapper {

    fun AboutTravelConsultants(
        dto: AboutTravelConsultantsDto
    ): AboutTravelConsultants {
        // The dialogs map keeps its keys and converts only its values. A null easterEgg or
        // ctaOfferTexts stays null instead of being mapped.
        return AboutTravelConsultants(
            title = dto.title,
            subtitle = dto.subtitle,
            dialogPreviews = dto.dialogPreviews.map(DialogPreviewMapper::DialogsPreview),
            dialogs = dto.dialogs.mapValues { entry -> DialogMapper.Dialog(entry.value) },
            easterEgg = dto.easterEgg?.let(EasterEggMapper::EasterEgg),
            ctaOfferTexts = dto.ctaOfferTexts?.let(CtaOfferTextsMapper::CtaOfferTexts)
        )
    }
}
