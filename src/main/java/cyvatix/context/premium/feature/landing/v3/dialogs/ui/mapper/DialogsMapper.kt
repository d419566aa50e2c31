/*
 * Turns a domain Dialog and its messages into a DialogModel for display, with the title shown as
 * raw text and each emoji mapped to an image model.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui.mapper

import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogMessage
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.model.DialogModel
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.Message
import cyvatix.context.premium.shared.subscription.ui.mapper.EmojiMapper
import cyvatix.library.android.resource.TextModel

internal object DialogsMapper {
    /**
     * Each pair carries a message and its group-closed flag, passed as is to DialogMessageMapper;
     * mapNotNull drops any message the mapper returns null for, so the result may hold fewer
     * messages than the input.
     */
    fun DialogModel(
        model: Dialog,
        messages: List<Pair<Message, Boolean>>,
    ) = DialogModel(
        title = TextModel.Raw(model.title),
        emojis = model.emojis.map(EmojiMapper::ImageModel),
        messages = messages.mapNotNull { (message, isGroupClosed) ->
            DialogMessageMapper.DialogMessage(message, isGroupClosed)
        },
    )
}
