/*
 * A block title row: the TextView of the platform one-line layout shows the title, resolved
 * through the view's resources.
 */
package cyvatix.explore.feature.autocomplete.ui.item

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get
import cyvatix.library.viewbinding.resources

class HeaderItem(private val title: TextModel) : BlockItem<ViewBinding>() {

    override fun getLayout(): Int = android.R.layout.simple_list_item_1

    /**
     * The binding is the row view itself, because the platform layout's root is the TextView.
     */
    override fun initializeViewBinding(view: View) = ViewBinding { view }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding.root as TextView).text = viewBinding.resources[title]
    }
}
