// Stands in for groupie's GroupAdapter (com.xwray.groupie, not served here): a RecyclerView
// adapter over a list of groups, each row an item that binds itself.
package com.xwray.groupie

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<Item<*>> = emptyList()
    private var generation = 0

    fun clear() {
        generation++
        items = emptyList()
        notifyDataSetChanged()
    }

    /** Replaces the groups and animates the rows that changed. */
    fun update(newGroups: Collection<Group>) {
        generation++
        val newItems = flatten(newGroups)
        val diff = DiffUtil.calculateDiff(ItemsDiff(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Like [update], but diffs off the main thread and applies the result on it later; an update
     * started after this one wins.
     */
    fun updateAsync(newGroups: List<Group>) {
        val started = ++generation
        val oldItems = items
        val newItems = flatten(newGroups)
        diffExecutor.execute {
            val diff = DiffUtil.calculateDiff(ItemsDiff(oldItems, newItems))
            mainHandler.post {
                if (started == generation) {
                    items = newItems
                    diff.dispatchUpdatesTo(this)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return (items.first { it.getLayout() == viewType } as Item<VH>).createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewAttachedToWindow(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: VH) {
        (holder.item as Item<VH>?)?.onViewDetachedFromWindow(holder)
    }

    /**
     * Takes a one-time snapshot of each group's items. Groupie's adapter observes its groups and
     * reacts when items inside them change, but here such changes show only after the next update
     * or updateAsync call.
     */
    private fun flatten(groups: Collection<Group>): List<Item<*>> =
        groups.flatMap { group -> List(group.itemCount, group::getItem) }

    private class ItemsDiff(val old: List<Item<*>>, val new: List<Item<*>>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].getLayout() == new[newPosition].getLayout() && new[newPosition].isSameAs(old[oldPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
            new[newPosition].hasSameContentAs(old[oldPosition])
    }

    private companion object {
        val diffExecutor = Executors.newSingleThreadExecutor { Thread(it, "groupie-diff").apply { isDaemon = true } }
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
