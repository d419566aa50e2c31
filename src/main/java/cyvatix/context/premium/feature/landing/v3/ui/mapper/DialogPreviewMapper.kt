/*
 * Converts a DialogsPreview entity into the dialog preview item shown in the travel consultant
 * section. Emojis are mapped through EmojiMapper, and the message and label text become raw text.
 * The label's avatar URL becomes a remote image.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.TravelConsultantSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.DialogsPreview
import cyvatix.context.premium.shared.subscription.domain.entity.LabelType
import cyvatix.context.premium.shared.subscription.ui.mapper.EmojiMapper
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object DialogPreviewMapper {

    fun DialogPreview(model: DialogsPreview) = TravelConsultantSectionModel.DialogPreview(
        id = model.id,
        emojis = model.emojis.map(EmojiMapper::ImageModel),
        message = TextModel.Raw(model.message),
        avatar = model.label.avatarUrl.let { ImageModel.Remote(ImageUrl(it)) },
        responseText = TextModel.Raw(model.label.text),
        responseAnimation = model.label.type?.let {
            // Only TYPING produces a response animation; STATIC and a null label type both leave
            // responseAnimation null.
            when (it) {
                LabelType.TYPING -> TravelConsultantSectionModel.DialogPreview.ResponseAnimation.TYPING
                LabelType.STATIC -> null
            }
        },
    )
}
