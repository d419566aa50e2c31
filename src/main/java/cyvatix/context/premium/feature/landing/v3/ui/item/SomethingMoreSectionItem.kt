/*
 * Builds a Groupie Section for the "something more" landing block. A SectionHeaderItem made from
 * the model's type, title and description heads it, and the body holds at most one CtaItem, which
 * receives the model's type and the click listener.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.model.SomethingMoreSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import com.xwray.groupie.Section

internal class SomethingMoreSectionItem(
    model: SomethingMoreSectionModel,
    actionButtonClickListener: (AboutBlockType) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.description
    ),
    buildList {
        /**
         * When ctaModel is null the body list stays empty, so the section shows only its header.
         */
        model.ctaModel?.let {
            add(CtaItem(model.type, it, actionButtonClickListener))
        }
    }
)
