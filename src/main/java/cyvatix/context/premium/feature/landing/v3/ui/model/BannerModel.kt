/*
 * Texts and images of a cashback section's banner, where the badge with its title is optional.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class BannerModel(
    val badge: Badge?,
    val title: TextModel,
    val subtitle: TextModel,
    val logoImage: ImageModel,
    val partnerIcon: ImageModel,
) {
    data class Badge(val title: TextModel)
}
