/*
 * Row of one ticket subscription: its formatted price, its segments drawn by
 * TicketSegmentContainerView, a tap on the row that opens it and a delete button that removes it,
 * both by id.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTicketBinding
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertUiModel
import cyvatix.context.subscriptions.feature.pricealert.home.ui.util.PriceAlertFormatters

class TicketSubscriptionListItem(
    private val model: PriceAlertUiModel.TicketSubscription,
    private val priceAlertFormatters: PriceAlertFormatters,
    private val onItemClick: (String) -> Unit,
    private val onDeleteClick: (String) -> Unit,
) : BindableItem<ItemPriceAlertTicketBinding>() {

    override fun getLayout(): Int = R.layout.item_price_alert_ticket

    override fun initializeViewBinding(view: View) = ItemPriceAlertTicketBinding.bind(view)

    override fun bind(viewBinding: ItemPriceAlertTicketBinding, position: Int) {
        // A null price shows as empty text.
        viewBinding.price.text = priceAlertFormatters.formatPrice(model.price)
        // Segments arrive already formatted as view states by PriceAlertFormatters.formatSegment.
        viewBinding.segments.setSegments(model.segments)
        // Set on every bind, so a recycled view reports this item's id and not the previous one's.
        viewBinding.root.setOnClickListener { onItemClick(model.id) }
        viewBinding.delete.setOnClickListener { onDeleteClick(model.id) }
    }
}
