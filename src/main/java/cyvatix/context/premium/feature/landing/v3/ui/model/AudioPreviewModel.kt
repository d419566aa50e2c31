/*
 * Title and image of one audio guide preview in the guides carousel.
 */
package cyvatix.context.premium.feature.landing.v3.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class AudioPreviewModel(val title: TextModel, val image: ImageModel)
