package cyvatix.library.android.content

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel. For example, 1.5dp at density 2 gives 3px.
 */
fun Context.dpToPx(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()

/**
 * Unrounded inverse of dpToPx.
 */
fun Context.pxToDp(value: Int): Float = value / resources.displayMetrics.density

/**
 * The colour the theme gives [attr], whether set as a colour or as a colour resource.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    // Gives 0, a transparent colour, when the attribute is unset. The typed array is recycled
    // after reading.
    val attributes = obtainStyledAttributes(intArrayOf(attr))
    return attributes.getColor(0, 0).also { attributes.recycle() }
}
