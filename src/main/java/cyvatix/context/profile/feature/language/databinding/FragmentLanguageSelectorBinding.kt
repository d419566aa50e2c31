/*
 * View binding for the language selector screen, exposing its root LinearLayout, its toolbar and
 * its recycler view.
 */
package cyvatix.context.profile.feature.language.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cyvatix.context.profile.feature.language.R

class FragmentLanguageSelectorBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The view must be the layout's LinearLayout root, or the cast throws; requireViewById
         * throws if R.id.toolbar or R.id.recycler_view is missing.
         */
        fun bind(view: View) = FragmentLanguageSelectorBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recycler_view),
        )
    }
}
