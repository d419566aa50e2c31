/*
 * A fixed one-line row with the no-results text; unlike the other rows it is not a BlockItem, so
 * it has no position type.
 */
package cyvatix.explore.feature.autocomplete.ui.item

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import ru.cyvatix.core.strings.R

class NoResultsItem : BindableItem<ViewBinding>() {

    override fun getLayout(): Int = android.R.layout.simple_list_item_1

    override fun initializeViewBinding(view: View) = ViewBinding { view }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding.root as TextView).setText(R.string.autocomplete_no_results)
    }
}
