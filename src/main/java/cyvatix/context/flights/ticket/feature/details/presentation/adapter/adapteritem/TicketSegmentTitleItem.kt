/*
 * Title row of one itinerary segment: origin and destination joined by a spaced dash, the same in
 * every view mode.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem

import android.content.res.Resources
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode

data class TicketSegmentTitleItem(val origin: String, val destination: String) : TicketItem() {
    override fun text(resources: Resources, viewMode: TicketViewMode): CharSequence = "$origin – $destination"
}
