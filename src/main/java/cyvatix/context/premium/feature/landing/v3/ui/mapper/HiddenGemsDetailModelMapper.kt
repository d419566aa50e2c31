/*
 * Turns one hidden-gems detail into the shared detail model, with its title as raw text and its
 * image URL as a remote image, the same shape the ticket cashback details use.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.DetailModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutHiddenGems
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object HiddenGemsDetailModelMapper {

    fun DetailModel(detail: AboutHiddenGems.Detail): DetailModel =
        DetailModel(title = TextModel.Raw(detail.title), image = ImageModel.Remote(ImageUrl(detail.imageUrl)))
}
