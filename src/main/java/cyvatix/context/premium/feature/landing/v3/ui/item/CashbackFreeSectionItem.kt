/*
 * Builds the Groupie section for the free cashback block: one offer item per offer in the model,
 * then an optional call-to-action.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item

import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.premium.feature.landing.v3.ui.item.cashback.OfferItem
import cyvatix.context.premium.feature.landing.v3.ui.item.common.CtaItem
import cyvatix.context.premium.feature.landing.v3.ui.model.CashbackFreeSectionModel
import cyvatix.context.premium.shared.subscription.domain.entity.AboutBlockType
import com.xwray.groupie.Section

internal class CashbackFreeSectionItem(
    model: CashbackFreeSectionModel,
    sharedViewPool: RecyclerView.RecycledViewPool,
    actionClickListener: (AboutBlockType) -> Unit,
) : Section(
    buildList {
        /**
         * Offers here are real ones, never placeholders, and every offer item gets the same
         * recycled view pool.
         */
        model.offers.forEach { offer ->
            add(OfferItem(offer, isPlaceholder = false, sharedViewPool))
        }
        model.ctaModel?.let { ctaModel ->
            add(CtaItem(model.type, ctaModel, actionClickListener))
        }
    },
)
