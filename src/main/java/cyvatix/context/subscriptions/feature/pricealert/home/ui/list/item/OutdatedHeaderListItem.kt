/*
 * Header above the outdated subscriptions; its button runs the given callback, and the row itself
 * takes no clicks.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTextBinding

class OutdatedHeaderListItem(
    onDeleteOutdatedClick: () -> Unit,
) : PriceAlertTextListItem(onDeleteOutdatedClick) {
    override fun text(binding: ItemPriceAlertTextBinding): CharSequence = binding.root.context.getString(R.string.price_alerts_outdated)
}
