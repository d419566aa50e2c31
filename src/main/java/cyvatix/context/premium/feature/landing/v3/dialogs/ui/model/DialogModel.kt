/*
 * A dialog page: its title, header emoji images and messages in list order.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

data class DialogModel(val title: TextModel, val emojis: List<ImageModel>, val messages: List<DialogMessage>) : PageModel
