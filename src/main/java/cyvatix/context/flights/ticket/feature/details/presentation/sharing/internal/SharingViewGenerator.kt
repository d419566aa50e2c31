/*
 * Builds a fully measured view of ticket items for sharing, without attaching it to a window.
 * generateSharingView first checks that the column count matches the segment title items. It then
 * fills a preview-mode TicketAdapter and sets up a RecyclerView as wide as all columns together,
 * with a layout manager that knows about columns and with spacing and divider decorations. After
 * measuring, it loads the logos of the carrier logo views it finds, within a timeout, and wraps
 * the recycler in a FrameLayout measured to the same width.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.sharing.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.ui.R
import cyvatix.common.ui.widget.doublecarrierlogo.DoubleCarrierLogoView
import cyvatix.context.flights.ticket.feature.details.R as DetailsR
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.TicketAdapter
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketSegmentTitleItem
import cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager.TicketPreviewDividerItemDecoration
import cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager.TicketPreviewInnerSpacingItemDecoration
import cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager.TicketPreviewItemDivider
import cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager.TicketPreviewLayoutManager
import cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager.TicketPreviewOuterSpacingItemDecoration
import cyvatix.library.android.content.resolveColor

import java.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun List<TicketItem>.generateSharingView(
    context: Context,
    columns: List<ColumnViewDescription>,
    logoRequestTimeout: Duration,
): View {
    val columnsCount = columns.size
    // With more than one column, the first column is an extra info column and each other column
    // belongs to one segment title item; a mismatch throws IllegalArgumentException before any
    // view is built.
    requireEqualsColumnsAndSegmentsCount(
        columnsCount,
        segmentTitleItemsCount = filterIsInstance<TicketSegmentTitleItem>().size,
    )

    val ticketAdapter = TicketAdapter(viewMode = TicketViewMode.PREVIEW).apply {
        setItems(this@generateSharingView)
    }

    val recyclerView = RecyclerView(context).apply {
        setUpLayoutParams(width = columns.sumOf { it.width })
        setBackgroundColor(context.resolveColor(R.attr.colorScreenGrayBackground))

        adapter = ticketAdapter
        setUpSharingLayoutManager(adapter = ticketAdapter, columnsRatio = columns.map { it.ratio })
        addSpacingDecorations()
        addDividerDecoration()
    }

    val columnsWidth = columns.sumOf { it.width }
    recyclerView.measure(columnsWidth)

    // Load carrier logos once the recycler view has been measured
    withTimeoutOrNull(logoRequestTimeout.toMillis()) {
        // withTimeoutOrNull waits for the loads it launches, so the timeout covers all of them;
        // when time runs out, unfinished loads are cancelled and the view is returned anyway
        // instead of throwing.
        recyclerView.findCarrierLogoViews().forEach { logoView ->
            launch(Dispatchers.Default) {
                logoView.loadCarrierLogos()
            }
        }
    }

    // Wrap the recycler view in a frame layout measured to the total column width
    return FrameLayout(context).apply {
        addView(recyclerView)
        measure(columnsWidth)
    }
}

internal fun RecyclerView.setUpSharingLayoutManager(
    adapter: TicketAdapter,
    columnsRatio: List<Double>,
) {
    layoutManager = TicketPreviewLayoutManager(
        context = context,
        columnsRatio = columnsRatio,
        maxSize = 6000,
        getColumnIndex = { viewType, position ->
            if (columnsRatio.size == 1) {
                // A single column holds every item
                0
            } else {
                // Example: title items at indices 2 and 5 of 8 items give bounds [0, 2, 5, 8] and
                // ranges 0..1, 2..4 and 5..7, so position 3 goes to column 1. Items before the
                // first title fill column 0.
                adapter.items
                    .mapIndexedNotNull { index, item ->
                        index.takeIf { item is TicketSegmentTitleItem }
                    }
                    .let { listOf(0) + it + listOf(adapter.items.size) }
                    .zipWithNext { start, end -> start until end }
                    .let { columnsRanges ->
                        val columnRange = columnsRanges.find { range -> position in range }
                            ?: error("Can't find column for item at $position position with view type of $viewType")
                        columnsRanges.indexOf(columnRange)
                    }
            }
        },
    )
}

internal fun View.setUpLayoutParams(width: Int) {
    // Only the width is fixed here; the height wraps the content.
    layoutParams = ViewGroup.LayoutParams(
        width,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
}

internal fun RecyclerView.addSpacingDecorations() {
    addItemDecoration(
        TicketPreviewOuterSpacingItemDecoration(
            topSpacingPx = resources.getDimensionPixelSize(R.dimen.indent_6xl),
            itemEndSpacingPx = resources.getDimensionPixelSize(R.dimen.indent_4xl),
            labelEndSpacing = resources.getDimensionPixelSize(DetailsR.dimen.ticket_horizontal_spacing),
        ),
    )
    // The outer spacing decoration is added before the inner one.
    addItemDecoration(TicketPreviewInnerSpacingItemDecoration())
}

internal fun RecyclerView.addDividerDecoration() {
    val dividerThickness = resources.getDimensionPixelSize(R.dimen.indent_4xs)
    val dividerColor = context.getColor(DetailsR.color.ticket_details_preview_divider)
    addItemDecoration(
        TicketPreviewDividerItemDecoration(
            TicketPreviewItemDivider(
                color = dividerColor,
                thickness = dividerThickness,
            ),
        ),
    )
}

internal fun View.measure(width: Int) {
    // An exact width with an UNSPECIFIED height lets the view grow to the full height of its
    // content, which matters because the view is never laid out by a parent.
    measure(
        View.MeasureSpec.makeMeasureSpec(
            /* size = */ width,
            /* mode = */ View.MeasureSpec.EXACTLY,
        ),
        View.MeasureSpec.makeMeasureSpec(
            /* size = */ 0,
            /* mode = */ View.MeasureSpec.UNSPECIFIED,
        )
    )
}

internal fun requireEqualsColumnsAndSegmentsCount(
    columnsCount: Int,
    segmentTitleItemsCount: Int,
) {
    // One column passes whatever the segment count; three columns need exactly two segment title
    // items.
    require(columnsCount == 1 || columnsCount - 1 == segmentTitleItemsCount) {
        "Columns count (except info column) ($columnsCount) and segment title items count ($segmentTitleItemsCount) are not equal"
    }
}

/**
 * Searches the direct children plus up to three further levels of nested ViewGroups, since
 * recursion stops once depth reaches 0. A DoubleCarrierLogoView matches the first branch, so its
 * own children are never searched.
 */
internal fun ViewGroup.findCarrierLogoViews(depth: Int = 3): List<DoubleCarrierLogoView> {
    val result = ArrayList<DoubleCarrierLogoView>()

    children.forEach { child ->
        when (child) {
            is DoubleCarrierLogoView -> {
                result.add(child)
            }

            is ViewGroup -> {
                if (depth > 0) {
                    result.addAll(child.findCarrierLogoViews(depth - 1))
                }
            }
        }
    }

    return result
}
