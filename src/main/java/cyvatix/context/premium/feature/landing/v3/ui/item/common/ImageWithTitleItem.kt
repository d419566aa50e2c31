/*
 * Builds a premium row that uses an image layout in place of the inherited one, and sets the image
 * height and top padding each time it binds.
 */
package cyvatix.context.premium.feature.landing.v3.ui.item.common

import android.util.Size
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.xwray.groupie.GroupieViewHolder
import cyvatix.common.ui.R as CommonR
import cyvatix.context.premium.shared.design.PremiumRowItem
import cyvatix.context.premium.shared.design.R
import cyvatix.context.premium.shared.design.lines
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

/**
 * An image above its texts; [imageSize] sets the image's height, the first item of a section or
 * one with [isTopPadding] gets space above.
 */
internal class ImageWithTitleItem(
    image: ImageModel,
    title: TextModel? = null,
    ribbonText: TextModel? = null,
    description: TextModel? = null,
    private val isFirstItem: Boolean = false,
    private val isTopPadding: Boolean = false,
    private val imageSize: Size? = null,
) : PremiumRowItem(image, text = { it.lines(ribbonText, title, description) }) {

    override fun getLayout(): Int = R.layout.item_premium_image

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val view = viewHolder.itemView
        // Padding is set on every bind, zero included, because a recycled view may still carry the
        // top space of the item it showed before.
        view.updatePadding(top = if (isFirstItem || isTopPadding) view.resources.getDimensionPixelSize(CommonR.dimen.indent_m) else 0)
        view.requireViewById<View>(R.id.premiumRowImage).updateLayoutParams {
            // Only the height is set, in pixels, and the width is left to the layout; for example,
            // a Size of 320 by 180 gives 180 px, and with no size the height falls back to the
            // dimension resource.
            height = imageSize?.height ?: view.resources.getDimensionPixelSize(R.dimen.premium_image_height)
        }
    }
}
