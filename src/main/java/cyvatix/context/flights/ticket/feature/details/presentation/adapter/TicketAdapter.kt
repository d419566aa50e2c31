/*
 * A plain RecyclerView adapter that shows ticket items as text views, with segment titles in bold.
 * Each item renders its own text from the resources and the adapter's fixed view mode. setItems
 * swaps the whole list and redraws every row.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cyvatix.context.flights.ticket.feature.details.presentation.TicketViewMode
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketItem
import cyvatix.context.flights.ticket.feature.details.presentation.adapter.adapteritem.TicketSegmentTitleItem

internal class TicketAdapter(
    private val viewMode: TicketViewMode,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setItems can change this, so every change comes with a full redraw.
     */
    var items: List<TicketItem> = emptyList()
        private set

    fun setItems(items: List<TicketItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * TicketSegmentTitleItem rows get TYPE_TITLE so onCreateViewHolder can make their views bold;
     * all other items share TYPE_ROW.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is TicketSegmentTitleItem) TYPE_TITLE else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (viewType == TYPE_TITLE) setTypeface(typeface, Typeface.BOLD)
        }
        // An empty holder subclass is enough, since binding only sets the text view's text.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].text(holder.itemView.resources, viewMode)
    }

    private companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ROW = 0
    }
}
