package cyvatix.library.android.resource

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text to show, resolved against resources by [get]. [formatArgs] are applied with
 * String.format rules; [htmlFormat] parses the formatted text as HTML.
 */
sealed class TextModel {
    /**
     * Every variant carries format args and the HTML flag. They default to no args and plain text.
     */
    abstract val formatArgs: List<Any>
    abstract val htmlFormat: Boolean

    data class Raw(
        val value: String,
        override val formatArgs: List<Any> = emptyList(),
        override val htmlFormat: Boolean = false,
    ) : TextModel()

    data class Res(
        @StringRes val resId: Int,
        override val formatArgs: List<Any> = emptyList(),
        override val htmlFormat: Boolean = false,
    ) : TextModel()

    /**
     * Quantity only picks the plural form. A number the text shows must also be in formatArgs.
     */
    data class Plural(
        @PluralsRes val resId: Int,
        val quantity: Int,
        override val formatArgs: List<Any> = emptyList(),
        override val htmlFormat: Boolean = false,
    ) : TextModel()
}
