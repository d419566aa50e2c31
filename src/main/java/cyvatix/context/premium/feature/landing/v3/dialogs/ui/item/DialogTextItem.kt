/*
 * A Groupie item that shows a text message in a single TextView, placed to one side by the given
 * gravity; the text-message subclasses fix the side.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.premium.feature.landing.v3.dialogs.R
import cyvatix.library.android.resource.TextModel
import cyvatix.library.android.resource.get

/**
 * A dialog's text message, on its sender's side ([gravity]).
 */
internal open class DialogTextItem(private val text: TextModel, private val gravity: Int) : BindableItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.item_premium_dialog_text

    /**
     * The layout root is the TextView itself, so the binding just wraps it.
     */
    override fun initializeViewBinding(view: View) = ViewBinding { view }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val textView = viewBinding.root as TextView
        textView.gravity = gravity
        // Resolves the TextModel against the view's resources.
        textView.text = textView.resources[text]
    }
}
