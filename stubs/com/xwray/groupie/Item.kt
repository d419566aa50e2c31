// Stands in for groupie's Item (com.xwray.groupie, not served here): one list row, a group of one.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder> : Group {

    final override val itemCount: Int get() = 1

    /**
     * Any position gives this item, while groupie throws past position 0.
     */
    final override fun getItem(position: Int): Item<*> = this

    /** The layout inflated for this row; it is also the row's view type. */
    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    open fun unbind(viewHolder: VH) = Unit

    open fun onViewAttachedToWindow(viewHolder: VH) = Unit

    open fun onViewDetachedFromWindow(viewHolder: VH) = Unit

    /** Whether [other] shows the same entity; by default only the same instance does. */
    open fun isSameAs(other: Item<*>): Boolean = this === other

    open fun hasSameContentAs(other: Item<*>): Boolean = this == other
}
