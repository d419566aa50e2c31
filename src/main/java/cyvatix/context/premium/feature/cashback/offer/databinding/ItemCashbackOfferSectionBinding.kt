/*
 * Binds a section item of an offer, a title and a text view found by id when bind runs; a missing
 * view throws there rather than later.
 */
package cyvatix.context.premium.feature.cashback.offer.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.context.premium.feature.cashback.offer.R

class ItemCashbackOfferSectionBinding private constructor(
    private val root: View,
    val titleView: TextView,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) =
            ItemCashbackOfferSectionBinding(view, view.requireViewById(R.id.titleView), view.requireViewById(R.id.textView))
    }
}
