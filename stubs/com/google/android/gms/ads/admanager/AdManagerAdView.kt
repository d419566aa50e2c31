// Stands in for Google Ad Manager's banner view (com.google.android.gms.ads.admanager, not served
// here): one plain campaign is booked for every ad unit, so a load always succeeds at once; the
// loaded banner takes its ad size's height and draws a solid placeholder with the word "Ad".
package com.google.android.gms.ads.admanager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize

class AdManagerAdView(context: Context) : View(context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null

    private var adSize: AdSize? = null
    private var isLoaded = false
    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 16 * density
    }

    fun setAdSizes(vararg adSizes: AdSize) {
        adSize = adSizes.first()
    }

    /**
     * This succeeds at once and ignores the request and ad unit, while the SDK loads
     * asynchronously and can fail.
     */
    fun loadAd(request: AdManagerAdRequest) {
        isLoaded = true
        setBackgroundColor(Color.rgb(0x5C, 0x6B, 0x7A))
        requestLayout()
        adListener?.onAdLoaded()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (isLoaded) (checkNotNull(adSize).height * density).toInt() else 0
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        if (isLoaded) canvas.drawText("Ad", width / 2f, (height - textPaint.ascent() - textPaint.descent()) / 2, textPaint)
    }
}
