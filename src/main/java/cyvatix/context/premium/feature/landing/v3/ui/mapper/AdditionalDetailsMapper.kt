/*
 * Converts a domain additional detail into its UI model by wrapping the title and description as
 * raw text and attaching the icon the caller supplies, which may be null.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.AdditionalDetailModel
import cyvatix.context.premium.shared.subscription.domain.entity.AdditionalDetail
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

internal object AdditionalDetailsMapper {

    fun AdditionalDetail(detail: AdditionalDetail, icon: ImageModel?): AdditionalDetailModel = AdditionalDetailModel(
        title = TextModel.Raw(detail.title),
        description = TextModel.Raw(detail.description),
        icon = icon,
    )
}
