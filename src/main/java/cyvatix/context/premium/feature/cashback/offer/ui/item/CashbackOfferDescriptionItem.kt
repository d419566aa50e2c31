/*
 * A Groupie row that shows an offer's detailed description above a nested list of its additional
 * details. initializeViewBinding runs once per inflated view and gives the inner RecyclerView its
 * own GroupieAdapter and vertical spacing. bind reuses that adapter on every display, so bind
 * depends on initializeViewBinding having set it up first.
 */
package cyvatix.context.premium.feature.cashback.offer.ui.item

import android.view.View
import cyvatix.common.ui.R as CommonR
import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.context.premium.feature.cashback.offer.R
import cyvatix.context.premium.feature.cashback.offer.databinding.ItemCashbackOfferDescriptionBinding
import cyvatix.context.premium.feature.cashback.offer.ui.model.CashbackOfferDescriptionModel
import cyvatix.library.android.resource.get
import cyvatix.library.viewbinding.resources
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class CashbackOfferDescriptionItem(
    val model: CashbackOfferDescriptionModel,
) : BindableItem<ItemCashbackOfferDescriptionBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_cashback_offer_description
    }

    override fun initializeViewBinding(view: View): ItemCashbackOfferDescriptionBinding {
        // Attaching the decoration here, not in bind, keeps recycled rows from stacking a new
        // decoration on each bind.
        return ItemCashbackOfferDescriptionBinding.bind(view).apply {
            recyclerView.adapter = GroupieAdapter()
            recyclerView.addItemDecoration(
                SpaceDecoration {
                    // getDimensionPixelSize rounds, and a nonzero size never drops below one
                    // pixel.
                    verticalSpace = root.resources.getDimensionPixelSize(CommonR.dimen.indent_xxs)
                }
            )
        }
    }

    override fun bind(viewBinding: ItemCashbackOfferDescriptionBinding, position: Int) {
        // The description is resolved through the resources get helper. The adapter cast below
        // holds only because initializeViewBinding installed a GroupieAdapter. updateAsync diffs
        // the new detail items against the shown ones in the background and applies the changes
        // afterwards.
        viewBinding.descriptionView.text = viewBinding.resources.get(model.detailedDescription)

        (viewBinding.recyclerView.adapter as GroupieAdapter).updateAsync(
            model.additionalDetails.map(::CashbackOfferAdditionalDetailItem)
        )
    }
}
