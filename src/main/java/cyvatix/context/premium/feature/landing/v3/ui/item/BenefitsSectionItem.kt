/*
 * Builds the Groupie section for the benefits block: one item per benefit followed by an optional
 * call-to-action, with no section header.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import cyvatix.context.premium.feature.landing.v3.ui.item.benefit.BenefitItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import com.xwray.groupie.Section

internal class BenefitsSectionItem(
    model: BenefitsSectionModel,
    actionClickListener: (AboutBlockType) -> Unit,
) : Section(
    buildList {
        model.benefits.forEach { add(BenefitItem(it)) }
        /**
         * The button appears only when ctaModel is not null, and it is always the last child.
         */
        model.ctaModel?.let { ctaModel ->
            add(CtaItem(model.type, ctaModel, actionClickListener))
        }
    },
)
