/*
 * Binds the referral widget's views by id: bind looks up content, title and recyclerView under the
 * root once and keeps them as fields.
 */
package cyvatix.context.premium.shared.referral.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cyvatix.context.premium.shared.referral.R

class ViewReferralWidgetBinding private constructor(
    private val root: View,
    val content: View,
    val title: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * requireViewById throws when any of the three ids is missing under view.
         */
        @JvmStatic
        fun bind(view: View) = ViewReferralWidgetBinding(
            view,
            view.requireViewById(R.id.content),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.recyclerView),
        )
    }
}
