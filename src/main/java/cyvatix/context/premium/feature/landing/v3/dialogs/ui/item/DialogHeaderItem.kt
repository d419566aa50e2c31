/*
 * Displays a dialog's header emojis as a Groupie item that holds its own nested RecyclerView.
 * initializeViewBinding runs once per created view and gives the nested recycler the shared view
 * pool, a GroupieAdapter and spacing. bind pushes one HeaderImageItem per emoji into that adapter,
 * and unbind empties it again. A recycled view therefore starts blank for the next header.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.ui.recycler.decoration.space.SpaceDecoration
import cyvatix.context.premium.feature.landing.v3.dialogs.R
import cyvatix.context.premium.feature.landing.v3.dialogs.databinding.ItemPremiumLandingDialogHeaderBinding
import cyvatix.library.android.resource.ImageModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

internal class DialogHeaderItem(
    private val emojis: List<ImageModel>,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : BindableItem<ItemPremiumLandingDialogHeaderBinding>() {

    /**
     * Created on first bind and reused for later binds of this instance. NONE mode does no
     * locking, so access must stay on one thread.
     */
    private val items by lazy(LazyThreadSafetyMode.NONE) { emojis.map { emoji -> HeaderImageItem(emoji) } }

    /**
     * Every header counts as the same row, so diffing rebinds it in place. The decision to rebind
     * rests on hasSameContentAs, which compares the emoji lists.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is DialogHeaderItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DialogHeaderItem && emojis == other.emojis
    }

    override fun bind(
        viewBinding: ItemPremiumLandingDialogHeaderBinding,
        position: Int,
    ) {
        // The cast holds because initializeViewBinding installs a GroupieAdapter before any bind.
        val adapter = viewBinding.headerItemsRecycler.adapter as GroupieAdapter
        adapter.updateAsync(items)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPremiumLandingDialogHeaderBinding>) {
        val adapter = viewHolder.binding.headerItemsRecycler.adapter as GroupieAdapter
        adapter.clear()

        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = VIEW_TYPE

    override fun initializeViewBinding(view: View): ItemPremiumLandingDialogHeaderBinding {
        return ItemPremiumLandingDialogHeaderBinding.bind(view).apply binding@{
            headerItemsRecycler.apply {
                // The pool is passed in from outside, so it can be shared with other recyclers and
                // they can reuse child views.
                setRecycledViewPool(recycledViewPool)
                adapter = GroupieAdapter()
                addItemDecoration(SpaceDecoration(headerItemsDecorationOf(this@binding)))
            }
        }
    }

    companion object {
        /**
         * The layout resource id also serves as the view type.
         */
        val VIEW_TYPE = R.layout.item_premium_landing_dialog_header
    }
}
