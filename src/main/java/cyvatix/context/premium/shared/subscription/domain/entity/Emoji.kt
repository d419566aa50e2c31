/*
 * A Parcelable emoji given by its image URL; EmojiMapper turns it into a remote image.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Emoji(val url: String) : Parcelable
