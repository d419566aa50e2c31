/*
 * Turns a domain Emoji into a remote ImageModel by wrapping its URL string in ImageUrl.
 */
package cyvatix.context.premium.shared.subscription.ui.mapper

import cyvatix.context.premium.shared.subscription.domain.entity.Emoji
import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.ImageUrl

object EmojiMapper {

    fun ImageModel(emoji: Emoji): ImageModel = ImageModel.Remote(ImageUrl(emoji.url))
}
