/*
 * Binds a title and a click action onto a button row, resolving the text from resources on each
 * bind.
 */
package cyvatix.context.premium.shared.design

import android.widget.Button
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get

/**
 * A button row of the premium screens.
 */
open class PremiumButtonItem(
    private val title: TextModel,
    private val onClick: () -> Unit,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_premium_button

    /**
     * The layout's root must be a Button, and the listener is replaced on every bind so that a
     * recycled button runs this item's action.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val button = viewHolder.itemView as Button
        button.text = button.resources[title]
        button.setOnClickListener { onClick() }
    }
}
