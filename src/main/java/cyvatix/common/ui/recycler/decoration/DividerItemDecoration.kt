/*
 * Reserves a bottom offset of the divider height for every item except the last, then paints a
 * rectangle of that same height into the gap.
 */
package cyvatix.common.ui.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.R

/**
 * Draws a thin line below every item but the last, indented by [startSpace] from the list's start.
 */
class DividerItemDecoration(
    context: Context,
    @Px private val startSpace: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Used both as the reserved offset and as the painted height, so the line exactly fills the
     * gap.
     */
    private val height = context.resources.getDimensionPixelSize(R.dimen.common_divider_height)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.common_divider) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set; the last item keeps a zero offset and so gets no line.
        if (!parent.isLast(view, state)) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line starts startSpace past the left padding and ends at the right padding.
        val left = parent.paddingLeft + startSpace
        val right = parent.width - parent.paddingRight
        // Only the attached children are visited, so lines are drawn for laid-out items alone.
        parent.children.filterNot { parent.isLast(it, state) }.forEach { child ->
            val top = child.bottom + child.translationY
            // translationY is added so the line moves with an item while it is animated.
            canvas.drawRect(left.toFloat(), top, right.toFloat(), top + height, paint)
        }
    }

    /**
     * With itemCount 5, position 4 is last; with itemCount 0, a view at NO_POSITION (-1) also
     * counts as last.
     */
    private fun RecyclerView.isLast(view: View, state: RecyclerView.State) =
        getChildAdapterPosition(view) == state.itemCount - 1
}
