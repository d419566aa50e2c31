package com.jetradar.utils.resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Strings from the app's resources, for code that holds no context.
 */
class StringProvider(
    private val context: Context,
) {

    /**
     * formatArgs are spread into the resource's format, so pass them in placeholder order.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    /**
     * quantity only picks the plural form. Pass it in formatArgs as well when the text prints the
     * number.
     */
    fun getQuantityString(@PluralsRes pluralResId: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(pluralResId, quantity, *formatArgs)
}
