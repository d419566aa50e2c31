/*
 * Renders one dialog page as a Groupie item whose binding root is a RecyclerView. It lists a
 * DialogHeaderItem and then one item per message, in model order. The nested adapter, the shared
 * pool and the spacing decoration are installed once per view in initializeViewBinding. bind fills
 * the adapter through updateAsync, and unbind clears it so a reused view shows nothing from a
 * previous dialog.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.context.premium.feature.landing.v3.dialogs.R
import cyvatix.context.premium.feature.landing.v3.dialogs.databinding.ItemPremiumLandingDialogBinding
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogMessage
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

internal class DialogItem(
    private val model: DialogModel,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : BindableItem<ItemPremiumLandingDialogBinding>() {

    /**
     * The when has no else branch, so it must cover every DialogMessage subtype. A new subtype
     * will not compile until it is mapped here.
     */
    private val items by lazy(LazyThreadSafetyMode.NONE) {
        buildList<BindableItem<out ViewBinding>> {
            // The same pool is passed down, so the header's emoji recycler shares views with this
            // message list.
            add(DialogHeaderItem(model.emojis, recycledViewPool))

            model.messages.forEach { message ->
                val item = when (message) {
                    is DialogMessage.User.Text -> UserTextMessageItem(message)
                    is DialogMessage.SupportMessage.Text -> SupportTextMessageItem(message)
                    is DialogMessage.SupportMessage.Sticker -> SupportStickerMessageItem(message)
                }
                add(item)
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is DialogItem
    }

    /**
     * Any DialogItem is treated as the same row. A different model then only triggers a rebind,
     * not a remove and insert.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DialogItem && model == other.model
    }

    override fun bind(
        viewBinding: ItemPremiumLandingDialogBinding,
        position: Int,
    ) {
        val adapter = viewBinding.root.adapter as GroupieAdapter
        // updateAsync diffs the new items against whatever the adapter currently holds.
        adapter.updateAsync(items)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPremiumLandingDialogBinding>) {
        val adapter = viewHolder.binding.root.adapter as GroupieAdapter
        // Clearing here matters because the view holder can be rebound later with a different
        // DialogItem.
        adapter.clear()

        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_premium_landing_dialog

    override fun initializeViewBinding(view: View): ItemPremiumLandingDialogBinding {
        return ItemPremiumLandingDialogBinding.bind(view)
            .apply {
                root.apply {
                    setRecycledViewPool(recycledViewPool)
                    adapter = GroupieAdapter()

                    // Called only during view creation. Adding the decoration in bind instead
                    // would stack one more on each rebind.
                    applyMessagesSpaceDecoration()
                }
            }
    }

    private fun RecyclerView.applyMessagesSpaceDecoration() {
        addItemDecoration(SpaceDecoration(messagesSpaceDecorationOf(this)))
    }
}
