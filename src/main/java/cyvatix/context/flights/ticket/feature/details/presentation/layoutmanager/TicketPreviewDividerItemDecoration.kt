/*
 * Draws a strip of the divider's color and thickness under every attached row, spanning from the
 * row's left edge to its right edge.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

internal class TicketPreviewDividerItemDecoration(
    private val divider: TicketPreviewItemDivider,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = divider.color }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The strip starts at the row's bottom edge. onDraw paints before the rows themselves, so
        // a row laid out over that space hides the strip.
        parent.children.forEach { child ->
            canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + divider.thickness).toFloat(), paint)
        }
    }
}
