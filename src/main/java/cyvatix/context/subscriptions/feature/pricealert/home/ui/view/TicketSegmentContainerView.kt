/*
 * Stacks one ticket segment view per segment state vertically, with a spacing drawable between
 * neighbouring segments. setSegments rebuilds every child on each call, so it keeps no state
 * between calls.
 */
package cyvatix.context.subscriptions.feature.pricealert.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cyvatix.common.ui.util.getDrawable
import cyvatix.context.flights.results.shared.ticketpreview.R
import cyvatix.context.flights.results.shared.ticketpreview.TicketNewSegmentView
import cyvatix.context.flights.results.shared.ticketpreview.model.SegmentViewState

class TicketSegmentContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // SHOW_DIVIDER_MIDDLE draws the spacing only between children, so a single segment has no
        // gap above or below it.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawable(R.drawable.results_ticket_space_between_segments)
    }

    fun setSegments(segments: List<SegmentViewState.New>) {
        // Old children are dropped first, so repeated calls never stack segments; an empty list
        // leaves the container empty.
        removeAllViews()

        segments
            .map(::createTicketSegmentView)
            .forEach(::addView)
    }

    private fun createTicketSegmentView(segmentState: SegmentViewState.New): View {
        return TicketNewSegmentView(context).apply {
            // Full width fills the container; height follows the segment's own content.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bind(segmentState)
        }
    }
}
