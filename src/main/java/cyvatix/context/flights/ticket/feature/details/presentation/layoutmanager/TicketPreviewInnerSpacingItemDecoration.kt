/*
 * Adds the shared small indent dimension as a gap below and to the left of every row.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R

internal class TicketPreviewInnerSpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dimension is read on every call from the row's own resources, as whole pixels.
        val spacing = view.resources.getDimensionPixelSize(R.dimen.indent_xs)
        outRect.bottom += spacing
        outRect.left += spacing
    }
}
