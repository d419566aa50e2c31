/*
 * Every layout pass rebuilds the list from position zero. Each row is asked for its column,
 * measured to that column's width minus its decoration insets, and placed at that column's running
 * top, or dropped if it would not fit.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the rows out in columns side by side, each column [columnsRatio] of the width and rows
 * stacked in it; rows that would pass [maxSize] pixels down are left out. The list doesn't scroll:
 * it is drawn whole.
 */
@Suppress("UNUSED_PARAMETER")
internal class TicketPreviewLayoutManager(
    context: Context,
    private val columnsRatio: List<Double>,
    private val maxSize: Int,
    private val getColumnIndex: (viewType: Int, position: Int) -> Int,
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * With auto-measure on, RecyclerView sizes itself from the result of this layout when its size
     * is wrap_content.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each pass starts from scratch: all attached rows go to scrap, and every position is
        // fetched again below.
        detachAndScrapAttachedViews(recycler)
        val contentWidth = width - paddingLeft - paddingRight
        val totalRatio = columnsRatio.sum()
        // There is one running top per column, and all start below the top padding. A placed row
        // moves its column's top down by the row's decorated height.
        val tops = IntArray(columnsRatio.size) { paddingTop }
        val insets = Rect()
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            // getColumnIndex must return an index inside columnsRatio, or the ratio lookup below
            // throws.
            val column = getColumnIndex(getItemViewType(view), position)
            // A column starts after the shares of the columns before it. For example, with ratios
            // [1.0, 2.0] and a content width of 300, column 1 starts at paddingLeft + 100 and is
            // 200 wide.
            val left = paddingLeft + (contentWidth * columnsRatio.take(column).sum() / totalRatio).toInt()
            val columnWidth = (contentWidth * columnsRatio[column] / totalRatio).toInt()
            addView(view)
            // Insets are gathered before measuring so they are taken out of the row's width. The
            // height read afterwards includes them.
            calculateItemDecorationsForChild(view, insets)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(columnWidth - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            val height = getDecoratedMeasuredHeight(view)
            // With maxSize 500 and a column top of 450, an 80-pixel row would end at 530, so it is
            // recycled. A later, shorter row can still fit, because the top did not move.
            if (tops[column] + height > maxSize) {
                removeAndRecycleView(view, recycler)
                continue
            }
            layoutDecorated(view, left, tops[column], left + columnWidth, tops[column] + height)
            tops[column] += height
        }
    }
}
