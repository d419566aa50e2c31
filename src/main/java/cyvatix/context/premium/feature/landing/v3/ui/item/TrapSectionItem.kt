/*
 * Builds a Groupie Section for the trap landing block. A pin-icon header comes first, then an
 * image row with the model's description, an optional review row and an optional action button, in
 * that order. The shared RecycledViewPool and PriceFormatter are not used here directly: both are
 * handed on to ReviewItem.create.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.ImageWithTitleItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.review.ReviewItem
import cyvatix.context.premium.feature.landing.v3.ui.model.TrapSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import cyvatix.shared.formatter.numerical.PriceFormatter
import com.xwray.groupie.Section

internal class TrapSectionItem(
    model: TrapSectionModel,
    priceFormatter: PriceFormatter,
    sharedViewPool: RecycledViewPool,
    actionButtonClickListener: (AboutBlockType) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_pin)
    ),
    buildList {
        /**
         * The image row is always added as the first body row, asks for top padding and carries
         * the model's description text.
         */
        add(
            ImageWithTitleItem(
                image = model.image,
                isTopPadding = true,
                description = model.description
            )
        )
        /**
         * create may return null, and only a non-null result is added, so the reviews row can be
         * missing; it takes the type's originalName string rather than the AboutBlockType itself.
         */
        ReviewItem.create(
            type = model.type.originalName,
            reviews = model.reviews,
            sharedViewPool = sharedViewPool,
            priceFormatter = priceFormatter
        )?.let(::add)
        /**
         * The action button is added only when ctaModel is non-null and always comes after the
         * reviews.
         */
        model.ctaModel?.let {
            add(CtaItem(model.type, it, actionButtonClickListener))
        }
    }
)
