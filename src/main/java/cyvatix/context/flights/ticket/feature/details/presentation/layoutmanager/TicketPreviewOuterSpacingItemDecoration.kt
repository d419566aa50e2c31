/*
 * Sets the top and right offsets of each row from the adapter item at its position. This requires
 * the RecyclerView's adapter to be a TicketAdapter, or the cast throws.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.TicketAdapter
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketSegmentTitleItem

/**
 * Space above each column's first row and after each row: [labelEndSpacing] after a segment's
 * title, [itemEndSpacingPx] after the others.
 */
internal class TicketPreviewOuterSpacingItemDecoration(
    private val topSpacingPx: Int,
    private val itemEndSpacingPx: Int,
    private val labelEndSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A position with no item, such as the NO_POSITION of a row being removed, counts as not a
        // title.
        val isTitle = (parent.adapter as TicketAdapter).items.getOrNull(position) is TicketSegmentTitleItem
        // The offsets are assigned rather than added, and left and bottom are not touched.
        outRect.top = if (position == 0 || isTitle) topSpacingPx else 0
        outRect.right = if (isTitle) labelEndSpacing else itemEndSpacingPx
    }
}
