// Stands in for the image loader (coil) of the premium screens: remote images are not fetched
// here, so an image view shows the plain placeholder for them; drawables show as they are.
package cyvatix.context.premium.shared.design

import android.widget.ImageView
import androidx.core.content.ContextCompat
import cyvatix.library.android.resource.ColorModel
import cyvatix.library.android.resource.ImageModel

fun ImageView.setImage(model: ImageModel) {
    when (model) {
        is ImageModel.Resource -> {
            setImageResource(model.id)
            imageTintList = (model.color as? ColorModel.Res)?.let { ContextCompat.getColorStateList(context, it.id) }
        }
        is ImageModel.Remote -> {
            setImageResource(R.drawable.bg_premium_image_placeholder)
            imageTintList = null
        }
    }
}
