/*
 * Closed set of ticket rows, each of which turns itself into display text from resources and a
 * view mode.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem

import android.content.res.Resources
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode

sealed class TicketItem {
    abstract fun text(resources: Resources, viewMode: TicketViewMode): CharSequence
}
