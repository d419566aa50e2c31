/*
 * A Groupie item whose layout root is an ImageView showing the given image; the sticker message
 * item reuses it for support stickers.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.item

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import cyvatix.context.premium.feature.landing.v3.dialogs.R
import cyvatix.context.premium.shared.design.setImage
import cyvatix.library.android.resource.ImageModel

internal open class HeaderImageItem(private val image: ImageModel) : BindableItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.item_premium_dialog_image

    override fun initializeViewBinding(view: View) = ViewBinding { view }

    /**
     * Casts the root, so the layout's top view must be an ImageView.
     */
    override fun bind(viewBinding: ViewBinding, position: Int) = (viewBinding.root as ImageView).setImage(image)
}
