/*
 * Shows a banner as one premium row: its logo image, then the optional badge title, the title and
 * the subtitle as text.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import cyvatix.context.premium.feature.landing.v3.ui.model.BannerModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines

internal class BannerItem(banner: BannerModel) : PremiumRowItem(
    banner.logoImage,
    text = { it.lines(banner.badge?.title, banner.title, banner.subtitle) },
)
