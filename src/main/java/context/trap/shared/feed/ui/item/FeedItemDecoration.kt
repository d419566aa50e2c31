package context.trap.shared.feed.ui.item

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import context.trap.shared.feed.R
import cyvatix.common.ui.recycler.decoration.condition.ViewTypesCondition

/**
 * Spaces a guide feed's rows by their view types: a wide space before the first row of a run, after
 * its last and before a header that follows a row; a narrow one between rows; side spaces for all
 * rows but the providers'.
 */
internal class FeedItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val narrow = resources.getDimensionPixelSize(R.dimen.indent_xs)
    private val wide = resources.getDimensionPixelSize(R.dimen.indent_m)
    private val withoutPrevious = FeedViewTypeWithoutPrevious(FEED_VIEW_TYPES)
    private val withPrevious = InFeedViewTypesWithPrevious(FEED_VIEW_TYPES)
    private val withoutNext = FeedViewTypeWithoutNext(FEED_VIEW_TYPES)
    private val headerAfterFeed = HeaderAfterFeedViewType(FEED_VIEW_TYPES)
    private val exceptProviders = FeedViewTypeExceptProviders(FEED_VIEW_TYPES)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // A neighbour outside the list counts as null, so the first row has no previous type and
        // the last row no next type.
        fun viewType(at: Int) = if (at in 0 until adapter.itemCount) adapter.getItemViewType(at) else null
        val context = ViewTypesCondition.Context(adapter.getItemViewType(position), viewType(position - 1), viewType(position + 1))
        if (withoutPrevious(context) || headerAfterFeed(context)) outRect.top = wide
        // This runs after the wide rule, so a narrow top wins when both match.
        if (withPrevious(context)) outRect.top = narrow
        if (withoutNext(context)) outRect.bottom = wide
        // The side spaces keep whatever top and bottom were set above.
        if (exceptProviders(context)) outRect.set(wide, outRect.top, wide, outRect.bottom)
    }
}
