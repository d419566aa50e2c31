/*
 * Binds a dialog header item: bind finds the RecyclerView of header items by id, throwing at once
 * if the layout lacks it, and keeps the root for getRoot.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cyvatix.context.premium.feature.landing.v3.dialogs.R

class ItemPremiumLandingDialogHeaderBinding private constructor(
    private val root: View,
    val headerItemsRecycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ItemPremiumLandingDialogHeaderBinding(view, view.requireViewById(R.id.headerItemsRecycler))
    }
}
