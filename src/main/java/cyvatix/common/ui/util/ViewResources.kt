/*
 * Reads resources through a view's own context, so a call site needs no Context.
 */
package cyvatix.common.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resolved through the view's context, so themed colour states apply.
 */
@ColorInt
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

/**
 * Unlike getDimension, this is rounded to whole pixels, and a non-zero size is never rounded down
 * to zero.
 */
@Px
fun View.getSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Null when the drawable cannot be loaded.
 */
fun View.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.getString(@StringRes id: Int): String = context.getString(id)
