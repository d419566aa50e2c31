/*
 * Maps an image DTO to an Emoji that holds the same url.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.ImageDto
import cyvatix.context.premium.shared.subscription.domain.entity.Emoji

object EmojiMapper {

    fun Emoji(dto: ImageDto): Emoji = Emoji(url = dto.url)
}
