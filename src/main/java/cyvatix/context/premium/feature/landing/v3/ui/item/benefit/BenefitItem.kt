/*
 * Shows one benefit as a premium row with no image, with its title followed by its description as
 * text.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.benefit

import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitModel
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.lines

internal class BenefitItem(model: BenefitModel) : PremiumRowItem(text = { it.lines(model.title, model.description) })
