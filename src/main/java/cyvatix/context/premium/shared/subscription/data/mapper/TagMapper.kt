/*
 * Maps a tag DTO to the domain Tag, keeping only its text.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.TagDto
import cyvatix.context.premium.shared.subscription.domain.entity.Tag

object TagMapper {

    fun Tag(dto: TagDto): Tag = Tag(text = dto.text)
}
