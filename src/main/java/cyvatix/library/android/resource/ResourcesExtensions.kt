/*
 * Turns a TextModel into text. getString picks the source for each variant: a raw format string, a
 * string resource, or a plural resource chosen by quantity. It runs the optional mapper over every
 * format argument first. The get operator also parses the result as HTML when the model's
 * htmlFormat flag is set.
 */
package cyvatix.library.android.resource

import android.content.res.Resources
import androidx.core.text.HtmlCompat

/**
 * @param mapper applied to each format argument before the text is formatted.
 */
operator fun Resources.get(
    model: TextModel,
    mapper: ((formatArg: Any) -> Any)? = null,
): CharSequence {
    return if (model.htmlFormat) {
        HtmlCompat.fromHtml(
            getString(model, mapper),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    } else {
        getString(model, mapper)
    }
}

fun Resources.getString(
    model: TextModel,
    mapper: ((formatArg: Any) -> Any)?,
): String {
    return when (model) {
        is TextModel.Raw -> when {
            // With no arguments the text is returned unformatted, so a literal percent sign here
            // is not read as a format specifier.
            model.formatArgs.isEmpty() -> model.value
            mapper != null -> String.format(model.value, *model.formatArgs.map(mapper).toTypedArray())
            else -> String.format(model.value, *model.formatArgs.toTypedArray())
        }
        is TextModel.Res -> when {
            model.formatArgs.isEmpty() -> getString(model.resId)
            mapper != null -> getString(model.resId, *model.formatArgs.map(mapper).toTypedArray())
            else -> getString(model.resId, *model.formatArgs.toTypedArray())
        }
        is TextModel.Plural -> when {
            // The quantity only selects the plural form and is not passed as an argument, so a
            // count shown in the text must also be in formatArgs.
            model.formatArgs.isEmpty() -> getQuantityString(model.resId, model.quantity)
            mapper != null -> getQuantityString(model.resId, model.quantity, *model.formatArgs.map(mapper).toTypedArray())
            else -> getQuantityString(model.resId, model.quantity, *model.formatArgs.toTypedArray())
        }
    }
}
