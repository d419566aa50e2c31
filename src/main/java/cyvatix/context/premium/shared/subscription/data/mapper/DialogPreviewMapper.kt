/*
 * Maps a DialogsPreviewDto to a DialogsPreview. It copies id and message, converts each emoji
 * through EmojiMapper and the label through LabelMapper. AboutTravelConsultantsMapper uses it for
 * each dialog preview.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.DialogsPreviewDto
import cyvatix.context.premium.shared.subscription.domain.entity.DialogsPreview

object DialogPreviewMapper {

    fun DialogsPreview(
        dto: DialogsPreviewDto
    ): DialogsPreview {
        return DialogsPreview(
            id = dto.id,
            emojis = dto.emojis.map(EmojiMapper::Emoji),
            message = dto.message,
            label = LabelMapper.Label(dto.label)
        )
    }
}
