/*
 * A colour given by reference; Res holds a colour resource id.
 */
package cyvatix.library.android.resource

import androidx.annotation.ColorRes

sealed class ColorModel {

    data class Res(
        @ColorRes val id: Int,
    ) : ColorModel()
}
