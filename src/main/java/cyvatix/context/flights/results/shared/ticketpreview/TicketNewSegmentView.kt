package cyvatix.context.flights.results.shared.ticketpreview

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import cyvatix.context.flights.results.shared.ticketpreview.model.SegmentViewState

/**
 * One ticket segment: departure and arrival, then duration and transfers.
 */
class TicketNewSegmentView(context: Context) : AppCompatTextView(context) {

    /**
     * Two lines: the route joined by an en dash, then the duration.
     */
    fun bind(state: SegmentViewState.New) {
        text = "${state.departure} – ${state.arrival}\n${state.duration}"
    }
}
