package cyvatix.context.premium.feature.landing.v3.ui.item.common

import cyvatix.context.premium.shared.cta.CtaModel
import cyvatix.context.premium.shared.design.PremiumButtonItem
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType

/**
 * A section's call-to-action button; a click reports the section.
 */
internal class CtaItem(
    sectionType: AboutBlockType,
    ctaModel: CtaModel,
    actionClickListener: (AboutBlockType) -> Unit,
) : PremiumButtonItem(ctaModel.title, { actionClickListener(sectionType) })
