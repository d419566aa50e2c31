/*
 * Shows an ad banner as one entry in a Groupie list. Groupie's bind step is left empty, and the
 * banner is bound only when its view is attached to the window. The view holder turns the banner
 * view's request callback into a call on the AdMobListener that the item was built with. Diffing
 * treats any two AdMobBannerItem instances as the same entry.
 */
package cyvatix.context.flights.results.feature.results.ui.adapter.items

import android.view.View
import cyvatix.context.flights.results.feature.results.R
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.context.flights.results.shared.banner.ui.widget.AdMobBannerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

internal class AdMobBannerItem(
    private val viewState: AdMobBannerViewState,
    private val adMobListener: AdMobListener
) : Item<AdMobBannerItem.ViewHolder>() {

    override fun isSameAs(other: Item<*>): Boolean =
        other is AdMobBannerItem

    override fun getLayout(): Int = R.layout.item_result_banner_ad_mob

    override fun createViewHolder(itemView: View): ViewHolder {
        // The layout's root view must be an AdMobBannerView, or this cast throws
        // ClassCastException.
        return ViewHolder(itemView as AdMobBannerView, adMobListener)
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
    }

    /**
     * Binding on attach means the view has a parent by the time AdMobBannerView.bind reads that
     * parent's width.
     */
    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.bind(viewState)
    }

    class ViewHolder(
        val view: AdMobBannerView,
        private val adMobListener: AdMobListener
    ) : GroupieViewHolder(view) {
        fun bind(viewState: AdMobBannerViewState) {
            // The listener must be set before view.bind, because bind calls onRequested
            // synchronously and would otherwise miss it.
            view.listener = object : AdMobBannerView.Listener {
                override fun onRequested() {
                    adMobListener.onRequested()
                }
            }
            view.bind(viewState)
        }
    }

    interface AdMobListener {
        fun onRequested()
    }
}
