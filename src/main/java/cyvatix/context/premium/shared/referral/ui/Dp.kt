/*
 * Converts a whole-number dp size into pixels through dpToPx.
 */
package cyvatix.context.premium.shared.referral.ui

import android.view.View
import cyvatix.library.android.view.dpToPx

internal fun View.dp(size: Int): Int = dpToPx(size.toFloat())
