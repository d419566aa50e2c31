/*
 * Header row of the ticket list: the price on its first line and the carrier on the second, the
 * same in every view mode.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem

import android.content.res.Resources
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode

data class TicketHeaderItem(val price: String, val carrier: String) : TicketItem() {
    override fun text(resources: Resources, viewMode: TicketViewMode): CharSequence = "$price\n$carrier"
}
