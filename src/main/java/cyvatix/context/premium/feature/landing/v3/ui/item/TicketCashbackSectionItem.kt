/*
 * Builds a Groupie Section for the ticket cashback landing block. An airplane-icon header comes
 * first, then a body list built in a fixed order: a divider, one image-and-title row per detail,
 * an optional cashback image and an optional action button. Resources are read only to size the
 * cashback image.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import android.content.res.Resources
import android.util.Size
import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.R as LandingR
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.ImageWithTitleItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.MoreDividerItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.model.TicketCashbackSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import com.xwray.groupie.Section

internal class TicketCashbackSectionItem(
    model: TicketCashbackSectionModel,
    resources: Resources,
    actionButtonClickListener: (AboutBlockType) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_airplane)
    ),
    buildList {
        /**
         * The divider is always the first body row, even when no other rows follow.
         */
        add(MoreDividerItem)
        /**
         * Each detail is destructured as (text, image), so rows follow the order of model.details;
         * an empty list adds no rows.
         */
        model.details.forEach { (text, image) ->
            add(ImageWithTitleItem(image = image, title = text))
        }
        /**
         * The cashback row has no title, and its Size passes 0 as width and a dimension resource,
         * in pixels, as height.
         */
        model.cashbackImage?.let {
            add(
                ImageWithTitleItem(
                    image = it,
                    imageSize = Size(
                        0,
                        resources.getDimensionPixelSize(LandingR.dimen.prem_landing_v3_ticket_cashback_image_height),
                    )
                )
            )
        }
        /**
         * The CtaItem is last and is added only when ctaModel is non-null; it gets the model's
         * type together with the listener.
         */
        model.ctaModel?.let {
            add(CtaItem(model.type, it, actionButtonClickListener))
        }
    }
)
