/*
 * A generic offer row: text plus an optional action button. The click goes on the button when
 * there is an action and on the whole row otherwise.
 */
package cyvatix.context.flights.ticket.feature.details.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.flights.ticket.feature.details.R

internal data class TicketRowItem(
    val text: CharSequence,
    val action: CharSequence? = null,
    val isActionEnabled: Boolean = true,
    val onClick: (() -> Unit)? = null,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_ticket_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.requireViewById<TextView>(R.id.ticket_row_text).text = text
        val button = view.requireViewById<Button>(R.id.ticket_row_action)
        button.text = action
        // Without an action the button is hidden, though it still gets a listener, and the click
        // moves to the row below.
        button.isVisible = action != null
        button.isEnabled = isActionEnabled
        button.setOnClickListener { onClick?.invoke() }
        // A row with an action, or with no click, passes null here, so a reused view keeps no
        // stale row listener.
        view.setOnClickListener(onClick?.takeIf { action == null }?.let { click -> View.OnClickListener { click() } })
    }
}
