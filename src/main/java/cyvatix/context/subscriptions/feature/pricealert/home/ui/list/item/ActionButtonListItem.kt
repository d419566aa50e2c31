/*
 * The last row of the list. It reuses the text row layout with an empty text and a create button,
 * and hands its FloatingActionPanel root to a callback while the row is in the window.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import com.xwray.groupie.viewbinding.GroupieViewHolder
import cyvatix.common.ui.widget.fap.FloatingActionPanel
import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTextBinding

/**
 * The create-new button's panel, reported while it is in the window.
 */
class ActionButtonListItem(
    private val onAttachedToWindow: (FloatingActionPanel) -> Unit,
    private val onDetachedFromWindow: () -> Unit,
    onClicked: () -> Unit,
) : PriceAlertTextListItem(onClicked, actionText = R.string.price_alerts_create) {

    /**
     * An empty text, so the row shows only its button.
     */
    override fun text(binding: ItemPriceAlertTextBinding): CharSequence = ""

    /**
     * Runs every time the view enters the window, including after recycling, and pairs with the
     * detach callback below.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemPriceAlertTextBinding>) = onAttachedToWindow(viewHolder.binding.root)

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemPriceAlertTextBinding>) = onDetachedFromWindow()
}
