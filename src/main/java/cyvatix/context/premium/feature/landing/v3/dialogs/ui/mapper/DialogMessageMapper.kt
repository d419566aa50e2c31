/*
 * Turns one domain chat message into the dialog model by its sender, carrying the group-closed
 * flag given by the caller.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.mapper

import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogMessage
import cyvatix.context.premium.shared.subscription.domain.entity.Message
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl
import cyvatix.library.android.resource.TextModel

internal object DialogMessageMapper {

    /**
     * A support message shows its sticker, else its text; null for a message with neither.
     */
    fun DialogMessage(message: Message, isGroupClosed: Boolean): DialogMessage? {
        // Text is read for both senders, though a support sticker wins over it.
        val text = message.text?.let(TextModel::Raw)
        return when (message.sender) {
            // For a user only the text counts: a user message with just a sticker gives null.
            Message.Sender.USER -> text?.let { DialogMessage.User.Text(it, isGroupClosed) }
            Message.Sender.SUPPORT ->
                message.stickerUrl?.let { DialogMessage.SupportMessage.Sticker(ImageModel.Remote(ImageUrl(it)), isGroupClosed) }
                    ?: text?.let { DialogMessage.SupportMessage.Text(it, isGroupClosed) }
        }
    }
}
