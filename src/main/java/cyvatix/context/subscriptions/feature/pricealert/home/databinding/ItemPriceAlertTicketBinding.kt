/*
 * View binding for the ticket subscription row: a LinearLayout root holding the price text, the
 * segment container and a delete button, looked up once when bind runs.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.context.subscriptions.feature.pricealert.home.R
import cyvatix.context.subscriptions.feature.pricealert.home.ui.view.TicketSegmentContainerView

class ItemPriceAlertTicketBinding private constructor(
    private val rootView: LinearLayout,
    val price: TextView,
    val segments: TicketSegmentContainerView,
    val delete: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root must be a LinearLayout or the cast throws, and requireViewById throws when any
         * of the three ids is missing from the inflated layout.
         */
        fun bind(view: View) = ItemPriceAlertTicketBinding(
            view as LinearLayout,
            view.requireViewById(R.id.price_alert_price),
            view.requireViewById(R.id.price_alert_segments),
            view.requireViewById(R.id.price_alert_delete),
        )
    }
}
