/*
 * Shows referral progress in a layout whose root is itself a ProgressBar, filled to progress out
 * of max.
 */
package cyvatix.context.premium.shared.referral.ui.item

import android.widget.ProgressBar
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.context.premium.shared.referral.R

class ProgressItem(private val progress: Int, private val max: Int) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_referral_progress

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val bar = viewHolder.itemView as ProgressBar
        // max is set first because ProgressBar clamps progress to the current max, so progress 7
        // under an old max of 5 would stay at 5.
        bar.max = max
        bar.progress = progress
    }
}
