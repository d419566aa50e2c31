/*
 * Binds a dialog item whose layout root is itself a RecyclerView; bind casts the view and throws
 * ClassCastException on any other root.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemPremiumLandingDialogBinding private constructor(private val root: RecyclerView) : ViewBinding {

    override fun getRoot(): RecyclerView = root

    companion object {
        fun bind(view: View) = ItemPremiumLandingDialogBinding(view as RecyclerView)
    }
}
