/*
 * Base of every text row: subclasses supply only the text, and bind fills the shared layout's
 * text, button visibility, button label and both click listeners from the constructor callbacks.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.list.item

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.databinding.ItemPriceAlertTextBinding

/**
 * A row of one text, with an action button when [onAction] is given, clickable when [onClick] is.
 */
abstract class PriceAlertTextListItem(
    private val onAction: (() -> Unit)? = null,
    private val onClick: (() -> Unit)? = null,
    @StringRes private val actionText: Int = R.string.price_alerts_delete,
) : BindableItem<ItemPriceAlertTextBinding>() {

    /**
     * Receives the binding so that subclasses can reach its context for string resources.
     */
    abstract fun text(binding: ItemPriceAlertTextBinding): CharSequence

    override fun getLayout(): Int = R.layout.item_price_alert_text

    override fun initializeViewBinding(view: View) = ItemPriceAlertTextBinding.bind(view)

    override fun bind(viewBinding: ItemPriceAlertTextBinding, position: Int) {
        viewBinding.text.text = text(viewBinding)
        viewBinding.action.isVisible = onAction != null
        viewBinding.action.setText(actionText)
        // Listeners are set on every bind, even when null, because views are recycled and must not
        // keep an earlier item's callbacks.
        viewBinding.action.setOnClickListener { onAction?.invoke() }
        viewBinding.root.setOnClickListener { onClick?.invoke() }
        // Comes after setOnClickListener, which makes the view clickable, so rows without onClick
        // are made non-clickable again.
        viewBinding.root.isClickable = onClick != null
    }
}
