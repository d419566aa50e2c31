/*
 * The header above a group of actual subscriptions, showing the formatted route and dates; it has
 * no button and takes no clicks, as the base defaults give.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTextBinding
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertUiModel

class DirectionHeaderListItem(
    private val model: PriceAlertUiModel.DirectionHeader,
) : PriceAlertTextListItem() {
    override fun text(binding: ItemPriceAlertTextBinding): CharSequence = model.title
}
