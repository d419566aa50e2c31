package cyvatix.context.premium.feature.landing.v3.ui.item.cashback

import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.premium.feature.landing.v3.ui.model.OfferModel
import cyvatix.context.premium.shared.design.CarouselItem

/**
 * The offers of a cashback section side by side.
 */
internal class CashbackOffersItem private constructor(
    type: String,
    cashbackOffers: List<OfferModel>,
    sharedViewPool: RecyclerView.RecycledViewPool,
) : CarouselItem(type, cashbackOffers.map { OfferItem(it, isPlaceholder = false, sharedViewPool) }, sharedViewPool) {

    // Construction goes only through create, which never builds a carousel for an empty list.
    // Every card is built with isPlaceholder false, so all of them show their texts.
    companion object {
        /**
         * Null for no offers. [onOfferViewed] isn't called: nothing in the app counts offer views.
         */
        fun create(
            type: String,
            cashbackOffers: List<OfferModel>,
            sharedViewPool: RecyclerView.RecycledViewPool,
            @Suppress("UNUSED_PARAMETER") onOfferViewed: (position: Int) -> Unit,
        ): CashbackOffersItem? = cashbackOffers.takeIf { it.isNotEmpty() }?.let { CashbackOffersItem(type, it, sharedViewPool) }
    }
}
