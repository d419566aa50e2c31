/*
 * Shows a section header as a premium row with an optional icon and the title above the subtitle,
 * and keeps the section type readable from outside.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.common

import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

internal class SectionHeaderItem(
    val type: AboutBlockType,
    title: TextModel,
    subtitle: TextModel,
    icon: ImageModel? = null,
) : PremiumRowItem(icon, text = { it.lines(title, subtitle) })
