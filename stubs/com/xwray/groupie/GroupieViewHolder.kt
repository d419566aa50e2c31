// Stands in for groupie's GroupieViewHolder (com.xwray.groupie, not served here).
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    /** The item last bound to this holder. */
    var item: Item<*>? = null
        internal set
}
