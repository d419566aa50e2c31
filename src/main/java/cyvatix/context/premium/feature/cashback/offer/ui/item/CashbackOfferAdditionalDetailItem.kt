/*
 * A Groupie list row that shows one additional detail of a cashback offer: a title over its
 * values, rendered as a bulleted list. initializeViewBinding only binds the inflated layout. bind
 * then writes the held model into that binding every time the row is displayed.
 */
package cyvatix.context.premium.feature.cashback.offer.ui.item

import android.view.View
import cyvatix.common.ui.R as CommonR
import cyvatix.context.premium.feature.cashback.offer.R
import cyvatix.context.premium.feature.cashback.offer.databinding.ItemCashbackOfferAdditionalDetailBinding
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferAdditionalDetail
import cyvatix.library.android.text.asBulletList
import cyvatix.library.viewbinding.resources
import com.xwray.groupie.viewbinding.BindableItem

class CashbackOfferAdditionalDetailItem(
    val model: CashbackOfferAdditionalDetail
) : BindableItem<ItemCashbackOfferAdditionalDetailBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_cashback_offer_additional_detail
    }

    override fun initializeViewBinding(view: View): ItemCashbackOfferAdditionalDetailBinding {
        return ItemCashbackOfferAdditionalDetailBinding.bind(view)
    }

    /**
     * Bullet spacing is the shared indent_xxs dimension, truncated to whole pixels by
     * getDimensionPixelOffset.
     */
    override fun bind(viewBinding: ItemCashbackOfferAdditionalDetailBinding, position: Int) {
        viewBinding.titleView.text = model.title
        viewBinding.textView.text = model.values.asBulletList(
            spacing = viewBinding.resources.getDimensionPixelOffset(CommonR.dimen.indent_xxs)
        )
    }
}
