package cyvatix.context.premium.feature.landing.v3.dialogs.ui.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

/**
 * A message of a dialog; [isGroupClosed] when the next message comes from the other side.
 */
sealed interface DialogMessage {
    val isGroupClosed: Boolean

    sealed interface User : DialogMessage {
        data class Text(val text: TextModel, override val isGroupClosed: Boolean) : User
    }

    /**
     * Support can send text or a sticker; users can only send text.
     */
    sealed interface SupportMessage : DialogMessage {
        data class Text(val text: TextModel, override val isGroupClosed: Boolean) : SupportMessage

        /**
         * A sticker carries an image and no text.
         */
        data class Sticker(val image: ImageModel, override val isGroupClosed: Boolean) : SupportMessage
    }
}
