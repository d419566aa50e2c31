package cyvatix.explore.feature.autocomplete.service

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A service entry: its name, set in code, under its image.
 */
class AutocompleteServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
