package com.jetradar.utils.resources

import android.content.Context
import androidx.annotation.PluralsRes

/**
 * Strings from the app's resources, for code that holds no context.
 */
class StringProvider(
    private val context: Context,
) {

    fun getQuantityString(@PluralsRes pluralResId: Int, quantity: Int, vararg formatArgs: Any): String =
        context.resources.getQuantityString(pluralResId, quantity, *formatArgs)
}
