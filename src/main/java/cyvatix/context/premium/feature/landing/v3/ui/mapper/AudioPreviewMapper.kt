/*
 * Turns a guide into an audio preview, with the title as raw text and the image URL as a remote
 * image; the named arguments select the model's constructor.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.AudioPreviewModel
import cyvatix.context.premium.shared.subscription.domain.entity.Guide
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object AudioPreviewMapper {

    fun AudioPreviewModel(guide: Guide): AudioPreviewModel =
        AudioPreviewModel(title = TextModel.Raw(guide.title), image = ImageModel.Remote(ImageUrl(guide.imageUrl)))
}
