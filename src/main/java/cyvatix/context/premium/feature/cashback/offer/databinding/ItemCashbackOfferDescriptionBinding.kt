/*
 * Binds an offer description item: bind finds the description text view and the nested
 * RecyclerView by id, and fails at once if either id is not in the layout.
 */
package cyvatix.context.premium.feature.cashback.offer.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cyvatix.context.premium.feature.cashback.offer.R

class ItemCashbackOfferDescriptionBinding private constructor(
    private val root: View,
    val descriptionView: TextView,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) =
            ItemCashbackOfferDescriptionBinding(view, view.requireViewById(R.id.descriptionView), view.requireViewById(R.id.recyclerView))
    }
}
