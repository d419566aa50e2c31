/*
 * Wraps a single ad view in a FrameLayout. The ad view is created, sized and loaded on the first
 * bind only. Its width comes from the parent view's width, turned into an anchored adaptive banner
 * size. The isDebug flag picks either the test unit id or the real banner unit id. Once loading
 * has started, the listener is told that the ad was requested.
 */
package cyvatix.context.flights.results.shared.banner.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import cyvatix.context.flights.results.shared.banner.R
import cyvatix.context.flights.results.shared.banner.presentation.AdMobBannerViewState
import cyvatix.library.android.view.pxToDp
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

@SuppressLint("MissingPermission")
class AdMobBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var listener: Listener? = null

    fun bind(state: AdMobBannerViewState) {
        // The empty-children check makes bind a no-op after the first call, so attaching the view
        // again does not create a second ad or start a second load.
        if (this.childCount == 0) {
            // If there is no parent, or the parent is not a View, the width falls back to 0.
            val adMobBanner = createAdMobView(state.isDebug, (parent as? View)?.width ?: 0)

            addView(adMobBanner)

            val adRequest = AdManagerAdRequest.Builder().build()
            adMobBanner.loadAd(adRequest)
            // This fires as soon as loadAd has been called, not when the ad finishes loading, and
            // it is skipped if no listener is set yet.
            listener?.onRequested()
        }
    }

    fun createAdMobView(
        isDebug: Boolean,
        rootWidth: Int
    ): AdManagerAdView {
        return AdManagerAdView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL
            )
            // The adaptive size call takes a width in dp, so the pixel width is converted first
            // and then truncated by toInt.
            val rootWidthDp = it.pxToDp(rootWidth).toInt()
            it.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(it.context, rootWidthDp))
            it.adUnitId =
                if (isDebug) it.resources.getString(R.string.google_ad_test_banner) else it.resources.getString(R.string.google_ad_mob_banner_unit_id)
            it.adListener = object : AdListener() {}
        }
    }

    /**
     * Gets one callback for each ad view that bind creates.
     */
    interface Listener {
        fun onRequested()
    }
}
