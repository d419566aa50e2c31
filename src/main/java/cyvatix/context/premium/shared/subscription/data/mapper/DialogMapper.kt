/*
 * Builds a Dialog entity from a DialogDto. It copies id and title and converts every emoji and
 * message, in order, through EmojiMapper and MessageMapper.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.DialogDto
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog

object DialogMapper {

    fun Dialog(
        dto: DialogDto
    ): Dialog {
        return Dialog(
            id = dto.id,
            title = dto.title,
            emojis = dto.emojis.map(EmojiMapper::Emoji),
            messages = dto.messages.map(MessageMapper::Message)
        )
    }
}
