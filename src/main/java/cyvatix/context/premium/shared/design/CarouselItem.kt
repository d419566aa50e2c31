/*
 * Hosts a horizontal list of groups inside one row of an outer list, building the inner adapter
 * once per view holder and refreshing it on each bind.
 */
package cyvatix.context.premium.shared.design

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * [items] side by side in a row that scrolls sideways; [id] tells it from the list's other rows.
 */
open class CarouselItem(
    private val id: String,
    private val items: List<Group>,
    private val sharedViewPool: RecyclerView.RecycledViewPool?,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_premium_carousel

    /**
     * The layout's root must be a RecyclerView, and sharing the pool lets carousels reuse each
     * other's child views.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        (itemView as RecyclerView).apply {
            sharedViewPool?.let(::setRecycledViewPool)
            adapter = GroupieAdapter()
        }
        return super.createViewHolder(itemView)
    }

    /**
     * Bind relies on createViewHolder having installed a GroupieAdapter, and update diffs the new
     * items against what the adapter already shows.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        ((viewHolder.itemView as RecyclerView).adapter as GroupieAdapter).update(items)
    }

    /**
     * Only the id decides identity, so diffing keeps one carousel row across rebuilds that bring
     * new items.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CarouselItem && other.id == id
}
