/*
 * Builds a Groupie Section for the travel consultant landing block. A bubble-icon header comes
 * first, then one preview row per dialog, then an optional action button.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.support.TravelConsultantExampleItem
import cyvatix.context.premium.feature.landing.v3.ui.model.TravelConsultantSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import com.xwray.groupie.Section

/**
 * Dialog previews and the action button use separate callbacks: previews report the dialog's id,
 * the button reports the block type.
 */
internal class TravelConsultantSectionItem(
    model: TravelConsultantSectionModel,
    actionButtonClickListener: (AboutBlockType) -> Unit,
    dialogClickListener: (dialogId: String) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_bubble)
    ),
    buildList {
        /**
         * Previews keep the model's order. An empty dialogPreviews list leaves only the header
         * and, when present, the button.
         */
        model.dialogPreviews.forEach {
            add(TravelConsultantExampleItem(dialog = it, dialogClickListener = dialogClickListener))
        }
        /**
         * This is added after every preview, so when ctaModel is non-null the button is always the
         * last row.
         */
        model.ctaModel?.let {
            add(CtaItem(model.type, it, actionButtonClickListener))
        }
    }
)
