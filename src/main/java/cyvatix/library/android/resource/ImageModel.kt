package cyvatix.library.android.resource

import androidx.annotation.DrawableRes

/**
 * An image either from resources or loaded from a URL.
 */
sealed class ImageModel {

    /**
     * A drawable, tinted with [color] when one is given.
     */
    data class Resource(
        @DrawableRes val id: Int,
        val color: ColorModel? = null,
    ) : ImageModel()

    data class Remote(
        val url: ImageUrl,
    ) : ImageModel()
}
