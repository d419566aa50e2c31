/*
 * Turns a special badge into its UI model, wrapping the badge's text string as raw text unchanged.
 */
package cyvatix.context.premium.feature.landing.v3.ui.mapper

import cyvatix.context.premium.feature.landing.v3.ui.model.SpecialBadgeModel
import cyvatix.context.premium.shared.subscription.domain.entity.SpecialBadge
import cyvatix.library.android.resource.TextModel

internal object SpecialBadgeMapper {

    fun SpecialBadgeModel(badge: SpecialBadge): SpecialBadgeModel = SpecialBadgeModel(text = TextModel.Raw(badge.text))
}
