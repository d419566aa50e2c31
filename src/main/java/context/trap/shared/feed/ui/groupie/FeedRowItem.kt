package context.trap.shared.feed.ui.groupie

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A feed row bound through its binding: [init] once per view, [onBind] on every bind with the
 * adapter of the row's inner list, which its view keeps.
 */
internal class FeedRowItem<T : ViewBinding>(
    @LayoutRes private val layout: Int,
    private val binding: (View) -> T,
    private val init: T.() -> Unit = {},
    private val onBind: T.(GroupAdapter<GroupieViewHolder>) -> Unit,
) : BindableItem<T>() {

    override fun getLayout(): Int = layout

    override fun initializeViewBinding(view: View): T {
        // Each view gets its own inner adapter, kept in its tag and made once with the view, so
        // every bind reuses it.
        view.tag = GroupAdapter<GroupieViewHolder>()
        return binding(view).apply(init)
    }

    // The tag is set in initializeViewBinding, before the view is first bound.
    @Suppress("UNCHECKED_CAST")
    override fun bind(viewBinding: T, position: Int) = viewBinding.onBind(viewBinding.root.tag as GroupAdapter<GroupieViewHolder>)
}
