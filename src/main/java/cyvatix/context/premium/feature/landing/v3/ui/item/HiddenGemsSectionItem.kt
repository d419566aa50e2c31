/*
 * Builds the Groupie section for the hidden gems block: a header carrying the diamond icon, then a
 * divider, one image item per detail, an optional review carousel and an optional call-to-action.
 * Children are added in this order, and the nullable view pool goes only to the review factory.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.ImageWithTitleItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.MoreDividerItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.review.ReviewItem
import cyvatix.context.premium.feature.landing.v3.ui.model.HiddenGemsSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import cyvatix.shared.formatter.numerical.PriceFormatter
import com.xwray.groupie.Section

internal class HiddenGemsSectionItem(
    model: HiddenGemsSectionModel,
    priceFormatter: PriceFormatter,
    sharedViewPool: RecyclerView.RecycledViewPool?,
    actionButtonClickListener: (AboutBlockType) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_diamond),
    ),
    buildList {
        /**
         * The divider is added unconditionally, so it shows even when there are no details or
         * reviews.
         */
        add(MoreDividerItem)

        /**
         * Only the detail at index 0 is flagged as first: three details give true, false, false,
         * and an empty list adds no image items. Each detail's title is shown as the ribbon text,
         * not as a description.
         */
        model.details.forEachIndexed { i, details ->
            add(
                ImageWithTitleItem(
                    image = details.image,
                    ribbonText = details.title,
                    isFirstItem = i == 0,
                ),
            )
        }

        /**
         * Reviews are keyed by the type's originalName, and a null result from the factory leaves
         * the carousel out.
         */
        ReviewItem.create(
            type = model.type.originalName,
            reviews = model.reviews,
            sharedViewPool = sharedViewPool,
            priceFormatter = priceFormatter,
        )?.let(::add)

        /**
         * The call-to-action is built only from a non-null ctaModel and is then added as the last
         * child.
         */
        model.ctaModel?.let {
            CtaItem(
                sectionType = model.type,
                ctaModel = it,
                actionClickListener = actionButtonClickListener,
            )
        }?.let(this::add)
    },
)
