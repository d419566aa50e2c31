/*
 * View binding for the price alert text row: a FloatingActionPanel root holding one text and one
 * action button, both looked up once in bind.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.common.ui.widget.fap.FloatingActionPanel
import cyvatix.context.subscriptions.feature.pricealert.home.R

class ItemPriceAlertTextBinding private constructor(
    private val rootView: FloatingActionPanel,
    val text: TextView,
    val action: Button,
) : ViewBinding {

    override fun getRoot(): FloatingActionPanel = rootView

    companion object {
        /**
         * The cast throws if the root is not a FloatingActionPanel, and requireViewById throws if
         * an id is missing, so a wrong layout fails at bind time.
         */
        fun bind(view: View) = ItemPriceAlertTextBinding(
            view as FloatingActionPanel,
            view.requireViewById(R.id.price_alert_text),
            view.requireViewById(R.id.price_alert_action),
        )
    }
}
