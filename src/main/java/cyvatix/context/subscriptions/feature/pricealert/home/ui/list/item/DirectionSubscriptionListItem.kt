/*
 * Text row of one direction subscription: its action button deletes it and a tap on the row opens
 * it, both reporting the subscription id to the given callbacks.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTextBinding
import cyvatix.context.subscriptions.feature.pricealert.home.ui.list.PriceAlertUiModel
import cyvatix.context.subscriptions.feature.pricealert.home.ui.util.PriceAlertFormatters

/**
 * A direction's subscription: any ticket of it from its current price.
 */
class DirectionSubscriptionListItem(
    private val model: PriceAlertUiModel.DirectionSubscription,
    private val priceAlertFormatters: PriceAlertFormatters,
    onItemClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) : PriceAlertTextListItem({ onDeleteClick(model.id) }, { onItemClick(model.id) }) {

    // The formatted price is placed into the string resource, and a null price becomes an empty
    // string in it.
    override fun text(binding: ItemPriceAlertTextBinding): CharSequence =
        binding.root.context.getString(R.string.price_alerts_direction, priceAlertFormatters.formatPrice(model.price))
}
