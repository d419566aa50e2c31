// Stands in for Google Mobile Ads' AdSize (com.google.android.gms.ads, not served here): a banner
// size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {

    companion object {
        /**
         * The height is fixed here, while the SDK's anchored adaptive size works its height out
         * from the width.
         */
        private const val ANCHORED_BANNER_HEIGHT = 50

        /** An anchored banner as wide as asked, of the plain banner height. */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, ANCHORED_BANNER_HEIGHT)
    }
}
