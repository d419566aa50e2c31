/*
 * A Groupie list row that shows one offer section: a title over its values as a bulleted list,
 * built the same way as the additional-detail row. initializeViewBinding only binds the inflated
 * view. bind writes the held section into it each time the row is shown.
 */
package cyvatix.context.premium.feature.cashback.offer.ui.item

import android.view.View
import cyvatix.common.ui.R as CommonR
import cyvatix.context.premium.feature.cashback.offer.R
import cyvatix.context.premium.feature.cashback.offer.databinding.ItemCashbackOfferSectionBinding
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferSection
import cyvatix.library.android.text.asBulletList
import cyvatix.library.viewbinding.resources
import com.xwray.groupie.viewbinding.BindableItem

class CashbackOfferSectionItem(
    val model: CashbackOfferSection
) : BindableItem<ItemCashbackOfferSectionBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_cashback_offer_section
    }

    override fun initializeViewBinding(view: View): ItemCashbackOfferSectionBinding {
        return ItemCashbackOfferSectionBinding.bind(view)
    }

    /**
     * Spacing between bullets is the common indent_xxs dimension, truncated to whole pixels.
     */
    override fun bind(viewBinding: ItemCashbackOfferSectionBinding, position: Int) {
        viewBinding.titleView.text = model.title
        viewBinding.textView.text = model.values.asBulletList(
            spacing = viewBinding.resources.getDimensionPixelOffset(CommonR.dimen.indent_xxs)
        )
    }
}
