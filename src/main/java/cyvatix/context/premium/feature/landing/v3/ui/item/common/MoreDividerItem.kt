/*
 * A single shared row that only inflates a divider layout; binding does nothing because the layout
 * takes no data.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.common

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.premium.shared.design.R

internal object MoreDividerItem : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_premium_divider

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
