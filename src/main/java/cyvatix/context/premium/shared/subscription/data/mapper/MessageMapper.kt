/*
 * Maps a message DTO to the domain Message.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.MessageDto
import cyvatix.context.premium.shared.subscription.domain.entity.Message

object MessageMapper {

    /**
     * sender is uppercased and passed to Message.Sender.valueOf, which throws
     * IllegalArgumentException for a name that no constant has.
     */
    fun Message(dto: MessageDto): Message = Message(
        sender = Message.Sender.valueOf(dto.sender.uppercase()),
        text = dto.text,
        stickerUrl = dto.sticker?.url,
    )
}
