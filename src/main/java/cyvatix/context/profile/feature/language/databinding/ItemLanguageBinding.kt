/*
 * View binding for one language row, whose root is itself a CheckedTextView.
 */
package cyvatix.context.profile.feature.language.databinding

import android.view.View
import android.widget.CheckedTextView
import androidx.viewbinding.ViewBinding

class ItemLanguageBinding private constructor(
    private val rootView: CheckedTextView,
) : ViewBinding {

    override fun getRoot(): CheckedTextView = rootView

    companion object {
        /**
         * The row layout's root must be a CheckedTextView, or the cast throws.
         */
        fun bind(view: View) = ItemLanguageBinding(view as CheckedTextView)
    }
}
