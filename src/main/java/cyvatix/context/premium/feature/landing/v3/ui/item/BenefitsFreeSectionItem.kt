/*
 * Builds the Groupie section for the free benefits block from its model, with no section header
 * and a flat list of child items.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import cyvatix.context.premium.feature.landing.v3.ui.item.benefit.BenefitItem
import cyvatix.context.premium.feature.landing.v3.ui.item.benefit.HeaderTextsItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.model.BenefitsFreeSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import com.xwray.groupie.Section

internal class BenefitsFreeSectionItem(
    model: BenefitsFreeSectionModel,
    actionClickListener: (AboutBlockType) -> Unit,
) : Section(
    buildList {
        /**
         * Children are added in display order: header texts when present, then one item per
         * benefit, then the call-to-action.
         */
        model.headerTexts?.let { add(HeaderTextsItem(it)) }
        model.benefits.forEach { add(BenefitItem(it)) }
        /**
         * A null ctaModel leaves the button out; the click listener receives the section type
         * through CtaItem.
         */
        model.ctaModel?.let { ctaModel ->
            add(CtaItem(model.type, ctaModel, actionClickListener))
        }
    },
)
