/*
 * Shows a section's header texts as a premium row with no image, with the title followed by the
 * subtitle.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.benefit

import cyvatix.context.premium.feature.landing.v3.ui.model.HeaderTextsModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines

internal class HeaderTextsItem(model: HeaderTextsModel) : PremiumRowItem(text = { it.lines(model.title, model.subtitle) })
