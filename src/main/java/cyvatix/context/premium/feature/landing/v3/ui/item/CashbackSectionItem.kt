/*
 * Builds the Groupie section for the cashback block, a header carrying the percent icon followed
 * by a list of children. Each child step is optional or repeated: the offer carousel and review
 * carousel come from factories that may return null, the banner and button depend on nullable
 * fields, and details add one item each. Children keep the order they are added here, and the
 * shared view pool passed in is handed to both carousels.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R
import cyvatix.context.premium.feature.landing.v3.ui.item.cashback.CashbackAdditionalDetailItem
import cyvatix.context.premium.feature.landing.v3.ui.item.cashback.CashbackOffersItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.SectionHeaderItem
import cyvatix.context.premium.feature.landing.v3.ui.item.review.ReviewItem
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import cyvatix.library.android.resource.ImageModel
import cyvatix.shared.formatter.numerical.PriceFormatter
import com.xwray.groupie.Section

internal class CashbackSectionItem(
    model: CashbackSectionModel,
    priceFormatter: PriceFormatter,
    sharedViewPool: RecyclerView.RecycledViewPool,
    actionClickListener: (AboutBlockType) -> Unit,
    onOfferViewed: (position: Int) -> Unit,
) : Section(
    SectionHeaderItem(
        type = model.type,
        title = model.title,
        subtitle = model.subtitle,
        icon = ImageModel.Resource(R.drawable.ic_esche_percent),
    ),
    buildList {
        /**
         * The carousel factory returns null for no offers; the block is then left
         * out rather than shown empty.
         */
        CashbackOffersItem.create(
            type = model.type.toString(),
            cashbackOffers = model.offers,
            sharedViewPool = sharedViewPool,
            onOfferViewed = onOfferViewed,
        )?.let(::add)
        /**
         * The banner is shown only when the model has one.
         */
        model.banner?.let { add(BannerItem(banner = it)) }
        /**
         * Each additional detail becomes its own item, so an empty list adds nothing between the
         * banner and the reviews.
         */
        model.additionalDetails.forEach { add(CashbackAdditionalDetailItem(cashbackAdditionalDetail = it)) }
        /**
         * The review carousel is keyed by the type's originalName, while the offer carousel above
         * takes the type's toString(). A null result from the factory leaves reviews out.
         */
        ReviewItem.create(
            type = model.type.originalName,
            reviews = model.reviews,
            sharedViewPool = sharedViewPool,
            priceFormatter = priceFormatter,
        )?.let(::add)
        /**
         * The button is added last and only when ctaModel is present.
         */
        model.ctaModel?.let { ctaModel -> add(CtaItem(model.type, ctaModel, actionClickListener)) }
    },
)
