package cyvatix.common.ui.text.style

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue

/**
 * Indents every line of the spanned text by the width of [prefix] and a space in body text
 * ([TEXT_SIZE_SP]), and draws [prefix] before the span's first line.
 */
class BulletListSpan(private val prefix: String) : LeadingMarginSpan {

    /**
     * Measured once with the system's display metrics, so the margin does not follow the size of
     * the text it indents.
     */
    private val margin = Paint().apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            TEXT_SIZE_SP,
            Resources.getSystem().displayMetrics,
        )
    }.measureText("$prefix ").toInt()

    /**
     * The same margin for every line, so wrapped lines line up under the first line's text.
     */
    override fun getLeadingMargin(first: Boolean): Int = margin

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // This runs for each paragraph's first line inside the span; the span-start check draws
        // the prefix only once.
        if (first && (text as Spanned).getSpanStart(this) == start) {
            canvas.drawText(prefix, x.toFloat(), baseline.toFloat(), paint)
        }
    }

    private companion object {
        const val TEXT_SIZE_SP = 16f
    }
}
