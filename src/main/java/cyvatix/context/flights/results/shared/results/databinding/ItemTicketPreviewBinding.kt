/*
 * Binds the ticket preview row layout, whose root is a LinearLayout, to typed references to its
 * six text views.
 */
package cyvatix.context.flights.results.shared.results.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.context.flights.results.shared.results.R

class ItemTicketPreviewBinding private constructor(
    private val rootView: LinearLayout,
    val badge: TextView,
    val price: TextView,
    val itinerary: TextView,
    val informers: TextView,
    val footnotes: TextView,
    val subscribe: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates without attaching, so bind gets the new row itself rather than the parent. When
         * attachToParent is true, the row is then added to parent; a null parent skips that step.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTicketPreviewBinding =
            bind(inflater.inflate(R.layout.item_ticket_preview, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Casts the root to LinearLayout and looks up each view by id. requireViewById throws if
         * an id is missing, so a layout without one of these views fails here.
         */
        fun bind(view: View): ItemTicketPreviewBinding = ItemTicketPreviewBinding(
            view as LinearLayout,
            view.requireViewById(R.id.badge),
            view.requireViewById(R.id.price),
            view.requireViewById(R.id.itinerary),
            view.requireViewById(R.id.informers),
            view.requireViewById(R.id.footnotes),
            view.requireViewById(R.id.subscribe),
        )
    }
}
